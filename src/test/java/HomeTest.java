/*
 * Checks the home screen that newHome opens: the sound button at 550,270 that switches the music,
 * the dive button at 550,380, how held treasures change air and costs, and that the status view
 * paints the held treasures' pictures. The music state is read from SoundClass's private SoundClip
 * by reflection. Each picture is given its own colour, so the scanned frame shows which pictures
 * were drawn.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import javax.sound.sampled.Clip;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

import run.SoundClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends GameCase {

	@Before
	public void home(){
		panel.newHome();
	}

	/**
	 * Reads SoundClip on the panel's bgmAu; a field that can't be read fails the test instead of
	 * reading as silence.
	 */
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
		// A second press turns the music back on; since playing may lag, it is polled.
		mouse(MouseEvent.MOUSE_PRESSED, 550, 270);
		assertTrue(panel.bgmflag);
		waitFor("music again", this::musicRunning);
	}

	@Test
	public void diveButtonStartsTheDiveWithFullAir(){
		mouse(MouseEvent.MOUSE_MOVED, 550, 380);
		mouse(MouseEvent.MOUSE_PRESSED, 550, 380);
		assertEquals(panel.GAME, panel.eveflag);
		assertEquals(panel.getHpMax(), panel.myHp);
	}

	@Test
	public void heldTreasuresAddToTheBaseValues(){
		plainTreasures();
		// Base values with the plain slots: air 10000, search cost 300, move cost 5.
		assertEquals(10000, panel.getHpMax());
		assertEquals(300, panel.getTansaku());
		assertEquals(5, panel.getSansaku());
		panel.myNamiItem[0] = panel.namiItem[4]; // しゅるしゅる
		panel.myNamiItem[1] = panel.namiItem[5]; // 禁の鱗
		panel.myNamiItem[2] = panel.namiItem[0]; // 喰いの心
		// Together the three treasures give 5000 more air, a search cost 42 higher and a move cost
		// 3 lower.
		assertEquals(15000, panel.getHpMax());
		assertEquals(342, panel.getTansaku());
		assertEquals(2, panel.getSansaku());
	}

	@Test
	public void statusShowsThePicturesOfTheHeldTreasures() throws Exception{
		for(int k=0; k<panel.namiImg.length; k++){
			BufferedImage picture = new BufferedImage(50, 50, BufferedImage.TYPE_INT_RGB);
			Graphics g = picture.getGraphics();
			// Picture k gets the colour (1, 2, 3 + k), so a pixel's blue minus 3 gives the index
			// of its picture.
			g.setColor(new Color(1, 2, 3 + k));
			g.fillRect(0, 0, 50, 50);
			panel.namiImg[k] = picture;
		}
		plainTreasures();
		mouse(MouseEvent.MOUSE_MOVED, 550, 270);
		Set<Integer> shown = new TreeSet<>();
		// Paints on the event thread into panel.image, then scans every pixel of the 700 by 600
		// frame.
		SwingUtilities.invokeAndWait(() -> {
			panel.paintImmediately(0, 0, 700, 600);
			BufferedImage frame = (BufferedImage) panel.image;
			for(int x=0; x<700; x++) for(int y=0; y<600; y++){
				Color c = new Color(frame.getRGB(x, y));
				if(c.getRed() == 1 && c.getGreen() == 2 && c.getBlue() < 3 + panel.namiImg.length) shown.add(c.getBlue() - 3);
			}
		});
		// Only pictures 8, 9 and 10 appear, which are the plain treasures in the three slots.
		assertEquals(Set.of(8, 9, 10), shown);
	}
}
