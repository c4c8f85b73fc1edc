import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.sound.sampled.Clip;

import org.junit.Before;
import org.junit.Test;

import run.SoundClass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends GameCase {

	@Before
	public void home(){
		panel.newHome();
	}

	boolean musicRunning(){
		try{
			Field clip = SoundClass.class.getDeclaredField("SoundClip");
			clip.setAccessible(true);
			return ((Clip) clip.get(panel.bgmAu)).isRunning();
		}catch(ReflectiveOperationException e){
			throw new AssertionError(e);
		}
	}

	@Test
	public void soundButtonTurnsTheMusicOffAndOn(){
		waitFor("music", this::musicRunning);
		mouse(MouseEvent.MOUSE_MOVED, 550, 270);
		mouse(MouseEvent.MOUSE_PRESSED, 550, 270);
		assertFalse(panel.bgmflag);
		assertFalse(musicRunning());
		mouse(MouseEvent.MOUSE_PRESSED, 550, 270);
		assertTrue(panel.bgmflag);
		waitFor("music again", this::musicRunning);
	}
}
