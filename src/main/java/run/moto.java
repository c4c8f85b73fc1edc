/*
 * JPanel base with helpers for threads, timing, image loading, random numbers and random kana
 * strings. The mouse, item and action handlers do nothing, and run has an empty body, so start
 * only launches a thread that ends at once. Images registered through addTr go into one
 * MediaTracker, and timejdg waits on it. getMoji draws characters from the static moji string by
 * random index through getM.
 */
package run;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.Date;

import javax.swing.JPanel;

public class moto extends JPanel
implements
ItemListener,Runnable,ActionListener,MouseListener,MouseMotionListener{


	String s = "";
	String maes = "";

	// スレッド定義
	Thread tr;
	boolean ranflag = true;
	boolean goflag = false;
	boolean timeflag = false;
	/**
	 * Next MediaTracker ID; addTr gives each image its own ID 0, 1, 2 and so on.
	 */
	int trindex = 0;
	MediaTracker tracker = new MediaTracker(this);

	Date newDate = new Date();

	Image image;
	Graphics gr;

	/**
	 * Registers the panel as its own mouse listener; until this is called, the mouse handlers
	 * receive no events.
	 */
	public void MotoPanel(final URL c){
		
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}

	@Override
	public void paintComponent(final Graphics g){
		super.paintComponent(g);
	}

	@Override
	public void mouseDragged(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}

	@Override
	public void mouseMoved(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}

	@Override
	public void mouseExited(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}

	@Override
	public void mouseEntered(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}

	@Override
	public void mouseClicked(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}

	@Override
	public void mousePressed(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}


	@Override
	public void mouseReleased(final MouseEvent e){
		if(!e.isPopupTrigger()){
		}
	}

	public void eveGame(final MouseEvent e){
	}

	@Override
	public void itemStateChanged(final ItemEvent e){
	}

	@Override
	public void actionPerformed(final ActionEvent e){
	}

	public void start(){

		tr = new Thread(this);
		tr.start();
	}

  public void stop(){
	}
	/**
	 * checkAll(true) also starts loading any image not yet loading. The loop polls every
	 * millisecond until all tracked images finish, and the result is false in every case.
	 */
	public boolean timejdg(){
		if(!tracker.checkAll(true))
	  {
		  while(!tracker.checkAll(true)){
			  sleepThread(1);
		  }
	  }
		return false;
	}
	@Override
	synchronized public void run(){
	}

	public void sleepThread(int milsec){
		try
		{
			Thread.sleep(milsec);
		}
		catch(InterruptedException e)
		{
			sys("Time Error!\n"+e);
		}
	}
	/**
	 * Polls the clock in 1 ms sleeps while elapsed time is at most milsec, so it waits at least
	 * milsec+1 ms. With 0 it returns once the clock advances.
	 */
	public void sleepTime(int milsec){
		Date now = new Date();
		long start = now.getTime();
		long count = now.getTime();
		while(count - start <= milsec){
			count = new Date().getTime();
			sleepThread(1);
		}
	}
	public void addTr(Image image){
		tracker.addImage(image, trindex++);
	}
	/**
	 * Gives 0 to x-1 for positive x.
	 */
	public int ran(int x){
		return (int)(Math.random()*x);
	}

	public void sys(String s){
		System.out.println("[main]"+s);
	}
	public int par(String s){
		return Integer.parseInt(s);
	}
	public String str(int i){
		return String.valueOf(i);
	}
	public String getMoji(int n){
		String s = "";
		for(int i=0;i<n;i++){
			s = s.concat(getM(ran(moji.length())));
		}
		return s;
	}
	public String getMoji(){
		return getM(ran(moji.length()));
	}
	/**
	 * An index past the end falls back to the first character. A negative index makes substring
	 * throw.
	 */
	public String getM(int n){
		if(n >= moji.length()){
			n = 0;
		}
		return moji.substring(n,n+1);
	}
	/**
	 * Pool for getMoji: hiragana followed by katakana.
	 */
	static String moji = "あいうえおかきくけこさしすせそたちつてとなにぬねのはひふへほまみむめもやゆよらりるれろわをんアイウエオカキクケコサシスセソタチツテトナニヌネノハヒフヘホマミムメモヤユヨラリルレロワヲン";
}
