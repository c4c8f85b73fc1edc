import java.awt.event.MouseEvent;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import static org.junit.Assert.assertTrue;

/**
 * Opens the window as applet.main does and drives its panel with mouse events.
 */
public abstract class GameCase {

	applet window;
	AppletPanel panel;

	@Before
	public void open(){
		// MouseEvent's class init takes the AWT lock: done here, before the window gets X events,
		// it can't deadlock with the toolkit thread.
		MouseEvent.getMouseModifiersText(0);
		window = new applet();
		window.setVisible(true);
		panel = (AppletPanel) window.getContentPane().getComponent(0);
	}

	@After
	public void close(){
		panel.stop();
		window.dispose();
	}

	void mouse(int id,int x,int y){
		panel.dispatchEvent(new MouseEvent(panel, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	void click(int x,int y){
		mouse(MouseEvent.MOUSE_PRESSED, x, y);
		mouse(MouseEvent.MOUSE_RELEASED, x, y);
	}

	void waitFor(String what,BooleanSupplier done){
		long end = System.currentTimeMillis() + 10000;
		while(!done.getAsBoolean()){
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			panel.sleepThread(10);
		}
	}

	static List<String> lines(String event) throws IOException{
		return Files.readAllLines(Paths.get("src/main/resources/txt/" + event + ".dat"));
	}

	/**
	 * Fills the treasure slots with the three that change no value.
	 */
	void plainTreasures(){
		for(int j=0; j<panel.myNamiItem.length; j++) panel.myNamiItem[j] = panel.namiItem[8 + j];
	}

	void waitForMode(int mode){
		waitFor("mode " + mode, () -> panel.eveflag == mode);
	}
}
