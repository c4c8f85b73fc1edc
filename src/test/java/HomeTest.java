import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import javax.sound.sampled.Clip;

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
		assertEquals(10000, panel.getHpMax());
		assertEquals(300, panel.getTansaku());
		assertEquals(5, panel.getSansaku());
		panel.myNamiItem[0] = panel.namiItem[4]; // しゅるしゅる
		panel.myNamiItem[1] = panel.namiItem[5]; // 禁の鱗
		panel.myNamiItem[2] = panel.namiItem[0]; // 喰いの心
		assertEquals(15000, panel.getHpMax());
		assertEquals(342, panel.getTansaku());
		assertEquals(2, panel.getSansaku());
	}
}
