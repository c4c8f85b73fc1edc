/*
 * Plays se/0.wav once, then loops it and stops it, and checks that with a missing file every call
 * does nothing. Latches counted down by START and STOP line events show that the single play began
 * and finished.
 */
package run;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.LineEvent;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SoundClassTest {

	@Test
	public void playsOnceThenLoopsAndStops() throws InterruptedException{
		SoundClass sound = new SoundClass("se/0.wav");
		CountDownLatch started = new CountDownLatch(1);
		CountDownLatch rested = new CountDownLatch(1);
		sound.currentSound.addLineListener(e -> {
			if(e.getType() == LineEvent.Type.START) started.countDown();
			if(e.getType() == LineEvent.Type.STOP) rested.countDown();
		});
		sound.playSound();
		assertTrue(started.await(5, TimeUnit.SECONDS));
		assertTrue(rested.await(5, TimeUnit.SECONDS));
		assertFalse(sound.SoundClip.isRunning());

		sound.loopSound();
		// The loop gets a second to start before it is checked as running.
		Thread.sleep(1000);
		assertTrue(sound.SoundClip.isRunning());
		sound.stopSound();
		assertFalse(sound.SoundClip.isRunning());
		sound.closeSound();
	}

	@Test
	public void missingFileStaysSilent(){
		// With no such resource, each call must pass without error and SoundClip stays null.
		SoundClass sound = new SoundClass("se/none.wav");
		sound.playSound();
		sound.loopSound();
		sound.stopSound();
		sound.closeSound();
		assertNull(sound.SoundClip);
	}
}
