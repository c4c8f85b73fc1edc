/*
 * Opens a fixed 700×600 window that is not resizable and exits the program when closed, centers it
 * on screen, then adds an AppletPanel and calls its init.
 */
import java.awt.Dimension;

import javax.swing.JFrame;

public class applet extends JFrame{

	/**
	 * メインメソッドです
	 */
	public static void main(final String args[]){
		new applet().setVisible(true);
	}
	applet(){
		setTitle("愛などない");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		getContentPane().setPreferredSize(new Dimension(700,600));//サイズの設定
		this.setResizable(false);//画面の拡大を防ぐ

		this.pack();
		this.setLocationRelativeTo(null);

		AppletPanel ap = new AppletPanel();//パネルクラスの呼び出し
		getContentPane().add(ap);
		ap.setVisible(true);//見える
		ap.init();//初期化
	}

}
