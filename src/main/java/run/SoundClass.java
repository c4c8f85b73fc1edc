/*
 * Loads one audio resource from the class path into a Clip and plays it once, loops it, stops it
 * or closes it. The constructor opens the clip through createClip. The first play or loop call
 * adopts that clip into SoundClip; later calls rewind and stop it before restarting. Every
 * exception is printed rather than thrown; failures in the instance methods also set currentSound
 * to null.
 */
package run;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;

public class SoundClass {

	Clip currentSound;
	String currentName;
	Clip SoundClip;
	AudioInputStream stream;
	AudioFormat format;
	private static final int EXTERNAL_BUFFER_SIZE = 128000;

	public SoundClass(String s){
		try{
			// The path is resolved by the class loader, so it is relative to the class-path root.
			// Any exception during loading is printed and leaves currentSound null.
			currentSound = createClip(SoundClass.class.getClassLoader().getResource(s));
		}catch(final Exception e){
			e.printStackTrace();
			currentSound = null;
		}
	}

	/**
	 * Returns null when one of the four caught exception types occurs. try-with-resources closes
	 * the stream after line.open has consumed it.
	 */
	public static Clip createClip(final URL path) {
		Clip clip = null;
		try (AudioInputStream audioInputStream = AudioSystem.getAudioInputStream(path);) {
		    final AudioFormat format = audioInputStream.getFormat();
		    final DataLine.Info info = new DataLine.Info(Clip.class, format);
		    final Clip line = (Clip) AudioSystem.getLine(info);
		    line.open(audioInputStream);
		    clip = line;
		}catch(final MalformedURLException e){
			e.printStackTrace();
		}catch(final UnsupportedAudioFileException e){
			e.printStackTrace();
		}catch(final IOException e){
			e.printStackTrace();
		}catch(final LineUnavailableException e){
			e.printStackTrace();
		}
		return clip;
	}

	public void loopSound(){
		try{
			// Rewinding before stop lets a clip that is already playing restart from the beginning
			// instead of resuming.
			if(SoundClip != null){
				SoundClip.setFramePosition(0);
				SoundClip.stop();
			}else{
				SoundClip = currentSound;
			}
			// If loading failed, SoundClip is null here; the resulting exception lands in the
			// catch below.
			SoundClip.loop(Clip.LOOP_CONTINUOUSLY);
		}catch(final Exception e){
			e.printStackTrace();
			currentSound = null;
		}
	}

	public void playSound(){
		try{
			if(SoundClip != null){
				SoundClip.setFramePosition(0);
				SoundClip.stop();
			}else{
				SoundClip = currentSound;
			}
			SoundClip.start();
		}catch(final Exception e){
			e.printStackTrace();
			currentSound = null;
		}
	}

	public void closeSound(){
		try{
			if(SoundClip != null){
				SoundClip.close();
			}
		}catch(final Exception e){
			e.printStackTrace();
			currentSound = null;
		}
	}

	public void stopSound(){
		try{
			if(SoundClip != null){
				// Rewinds so that the next play or loop starts from the first frame.
				SoundClip.setFramePosition(0);
				SoundClip.stop();
			}
		}catch(final Exception e){
			e.printStackTrace();
			currentSound = null;
		}
	}
}
