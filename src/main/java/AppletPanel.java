/*
 * Runs a 700×600 game panel in four scenes: a title screen, scripted text events read page by page
 * from files, a dive in which the player steers a diver among bubbles, treasures and characters,
 * and a home menu of three animated buttons. Everything is drawn into one offscreen image, and the
 * field eveflag chooses which group of new/run/eve/paint methods is active. A background thread
 * repeatedly calls the current run method, while mouse callbacks call the eve methods that change
 * flags the thread reads. init must build every array element, set the title scene and start the
 * thread, in that order.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.CropImageFilter;
import java.awt.image.FilteredImageSource;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

import run.ItemClass;
import run.MyItemClass;
import run.NamiItemClass;
import run.SoundClass;
import run.filereadme;
import run.moto;

/**
 * Every scene keeps its state in instance fields shared by the run thread and the AWT callbacks.
 * Each newX method resets that state and sets eveflag, which hands control to the matching runX,
 * eveX and paintX methods.
 */
class AppletPanel extends moto {
  Font stageFont = null;
  int height;
  int width;

  /**
   * Only allocates the arrays and sets the starting flags. The array elements stay null until init
   * fills them, so init has to run before painting or the thread use them.
   */
  public AppletPanel(){
    san_count = 0;
    awa = new ItemClass[500];
    awaHit = new ItemClass[180];
    myChar = new ItemClass[ 4 ];
    namiItem = new NamiItemClass[11];
    myNamiItem = new NamiItemClass[ 3 ];
    charHitIndex = 0;
    awaHitCount = 0;
    myNamiCount = 0;
    // Any value of zero or less means no fade effect is running, because runGame only counts down
    // while effectCount is above zero.
    effectCount = -1;
    bgmflag = true;
    homeButton = new ItemClass[ 3 ];
    homeRain = new ItemClass[ 100 ];
    homeMailSayIndex = 0;
    awaAu = new SoundClass[ 5 ];
    sayAu = new SoundClass[ 4 ];
    homeImg = new Image[ 3 ][ 10 ];
    myImg = new Image[ 4 ];
    namiImg = new Image[ 11 ];
    s = "";
    maes = "";
    eveflag = 0;
    ranflag = true;
    goflag = false;
    timeflag = false;
    // Every image passed to addTr is tracked here, and both paintComponent and run hold back scene
    // work until checkAll reports all of them loaded.
    tracker = new MediaTracker( this );
    trindex = 0;
    // Used only for text spacing. setFont changes the drawn size but never updates this value, so
    // layout always spaces text as if it were 24.
    fontsize = 24;
    btbgcolor = new Color( 0, 0, 0 );
    btforecolor = new Color( 100, 0, 0 );
    bgcolor = new Color( 0, 0, 0 );
    fontcolor = new Color( 128, 0, 0 );
    strLabel = new String[ 10 ];
    skipflag = false;
    loadflag = false;
    keyflag = false;
    clickflag = false;
    skipcount = 0;
    newtime = 0L;
    uptime = 0L;
    jdgtime = 0L;
    newDate = new Date();
    imageURL = null;
    faceURL = null;
  }

  /* アプレットのinitメソッド */
  public void init ()
  {
// ttfファイルの読み込み
stageFont = createFont("font/mogihaPen.ttf");

    // Relative prefix that getImage resolves through the class loader, so images load from the
    // classpath rather than from a file path.
    imageURL = "img/";
faceURL =  "face/";
        sys("imageURL:"+ imageURL);
        getTime( 0);

        // Both values come from the overridden getters, so they are always 700 and 600, whatever
        // size the layout gives the panel.
        width  = this.getWidth();
        height = this.getHeight();

    setLayout( null );

/*  音の準備　*/
    for (int i=0; i<awaAu.length; i++){
      // Indexes 0 to 4 match the range that awaSong accepts, and awaSong picks one of them at
      // random on each treasure hit.
      awaAu[i] = new SoundClass("se/" + i + ".wav");
    }
    for (int i=0; i<sayAu.length; i++){
      sayAu[i] = new SoundClass("se/say" + i + ".wav");
    }
    bgmAu = new SoundClass("se/bgm.wav");

/*  座標設定など各項目の設定準備　*/
    for ( int i=0; i<awa.length; i++ ){
      awa[i] = new ItemClass();
      // The same random size is used for height and width, so every bubble is drawn as a circle.
      // The ran(10) range is offset by 10.
      int size = ran(10) + 10;
      awa[i].setHeight( size );
      awa[i].setWidth ( size );
    }
    for ( int i=0; i<myChar.length; i++ ){
      myChar[i] = new ItemClass();
      myChar[i].setHeight(100);
      // Each character is a 100-high band as wide as the whole panel. paintGame draws it as a wide
      // oval.
      myChar[i].setWidth( width );
      // The count rises by one after each talk and is appended to the character index to name the
      // next event script, so the limit bounds how many conversations one character has.
      myChar[i].setCountMax( 5 );
    }
    for ( int i=0; i<awaHit.length; i++ ){
      awaHit[i] = new ItemClass();
    }
    for ( int i=0; i<namiItem.length; i++ ){
      namiItem[i] = new NamiItemClass();
      namiItem[i].setHeight( 50 );
      namiItem[i].setWidth ( 50 );
      namiItem[i].setTansaku( 0 );
      namiItem[i].setSansaku( 0 );
      namiItem[i].setHpMax( 0 );
      // Zeroed effects and a see value of -1 make a neutral item. Because getSeeChar compares
      // against character indexes starting at 0, -1 never matches any character.
      namiItem[i].setSeeChar( -1 );
    }
    // The entries are filled in index order, and that order must match the umiimg files, since
    // paintHome finds an item's picture through its position in namiItem.
    int i = 0;
    namiItem[i].setName( "喰いの心" );
    namiItem[i].setTansaku( 42 );
    namiItem[i].setSetumei( "探索中の空気を大幅に使用するようになります" );
    i++;
    namiItem[i].setName( "飽くの心" );
    namiItem[i].setSansaku( 3 );
    namiItem[i].setSetumei( "散策中の空気を大幅に使用するようになります" );
    i++;
    namiItem[i].setName( "鱗" );
    // Item effects are added to the base values in getHpMax and the other getters. Holding only
    // this item gives a maximum of 10000 - 1428 = 8572.
    namiItem[i].setHpMax( -1428 );
    namiItem[i].setSetumei( "精神力が減少します" );
    i++;
    namiItem[i].setName( "しんしん" );
    // Lowers the cost of each click. Holding this one item makes getTansaku return 300 - 150 =
    // 150.
    namiItem[i].setTansaku( -150 );
    namiItem[i].setSetumei( "探索中の空気をあまり使用しないようになります" );
    i++;
    namiItem[i].setName( "しゅるしゅる" );
    namiItem[i].setSansaku( -3 );
    namiItem[i].setSetumei( "散策中の空気をあまり使用しないようになります" );
    i++;
    namiItem[i].setName( "禁の鱗" );
    namiItem[i].setHpMax( 5000 );
    namiItem[i].setSetumei( "精神力が増加します" );
    i++;
    namiItem[i].setName( "荒野のひばり" );
    namiItem[i].setTansaku( 50 );
    namiItem[i].setSansaku( 5 );
    namiItem[i].setHpMax( 1000 );
    namiItem[i].setSetumei( "全体的に増加します" );
    i++;
    namiItem[i].setName( "草原のひばり" );
    namiItem[i].setTansaku( -50 );
    namiItem[i].setSansaku( -5 );
    namiItem[i].setHpMax( -1000 );
    namiItem[i].setSetumei( "全体的に減少します" );
    i++;
    namiItem[i].setName( "花菜枯さんのかなわ" );
    // A see value of 0 makes getSeeChar(0) true while the item is held, so paintGame outlines
    // myChar[0].
    namiItem[i].setSeeChar( 0 );
    namiItem[i].setSetumei( "花菜枯さんが見えます" );
    i++;
    namiItem[i].setName( "紙不離さんのぎんわ" );
    namiItem[i].setSeeChar( 1 );
    namiItem[i].setSetumei( "紙不離さんが見えます" );
    i++;
    namiItem[i].setName( "妙さんの更紗" );
    namiItem[i].setSeeChar( 2 );
    namiItem[i].setSetumei( "妙さんが見えます" );

    // The starting treasure slots are random references into namiItem, not new items. The same
    // item can fill several slots and then counts once per slot in the stat getters.
    for(int j=0; j<myNamiItem.length; j++){
      myNamiItem[j] = namiItem[ ran( namiItem.length) ];
    }

    for ( int j=0; j<homeButton.length; j++ ){
      homeButton[ j ] = new ItemClass();
    }
    // Each limit is the number of animation frames loaded for that button below, so it must stay
    // within homeImg's second dimension of 10.
    homeButton[ HOME_MAIL ].setCountMax( 4 );
    homeButton[ HOME_STS ].setCountMax( 8 );
    homeButton[ HOME_GAME ].setCountMax( 5 );
    for ( int j=0; j<homeButton.length; j++ ){
      homeButton[ j ].setHeight( 100 );
      homeButton[ j ].setWidth ( 100 );
      // The buttons stack in one column at x = 500, at y = 110, 220 and 330.
      homeButton[ j ].setX( getWidth() - 200 );
      homeButton[ j ].setY( (j+1)*110 );
    for ( int k=0; k<homeButton[ j ].getCountMax() ; k++){
      // File names join the button and frame digits. Button 1, frame 2 loads homeimg12.dat. These
      // frames are not passed to addTr, so loading does not wait for them.
      homeImg[j][k] = getImage( imageURL, "homeimg" + j + k + imgExp );
    }
    }
    for( int j=0; j<homeRain.length; j++){
      homeRain[j] = new ItemClass();
    }

    for( int j=0; j<myImg.length; j++){
      // Passing the images to addTr makes the loading screen wait for the diver and treasure
      // images before any scene is drawn.
      myImg[j]  = getImage( imageURL, "my" + j + imgExp );    addTr( myImg[j] );
    }
    for( int j=0; j<namiImg.length; j++){
      namiImg[j]= getImage( imageURL, "umiimg"  + j + imgExp );    addTr( namiImg[j] );
    }
    my = new MyItemClass();
    my.setDbkName( "my" );

    addMouseListener( this );
    addMouseMotionListener( this );

    // Event scripts are read from txt/ with the same .dat suffix the images use.
    fr = new filereadme( "txt/", txtExp );

    Image cursorImage = getImage( imageURL, "cursor" + imgExp );
    // The hotspot at (0,0) makes the cursor image's top-left corner the click point.
    cursor =
       Toolkit.getDefaultToolkit().createCustomCursor(
           cursorImage ,
           new Point(0,0) ,
           "c" );
    setCursor( cursor );

// スレッド処理へ
    newTitle();
        startSound();
    start();
  }

// 大きさ調整
  public int getWidth(){ return 700; }
  /**
   * Together with getWidth, this fixes every layout calculation and the offscreen buffer at
   * 700×600.
   */
  public int getHeight(){ return 600; }

// 画面書き込み準備
  public void paintComponent ( Graphics g  ) {
    super.paintComponent ( g );
    // The offscreen buffer and its graphics are made on the first paint and reused afterwards.
    // Every paintX method and setFont draw through gr.
    if ( image == null ) {
           image = createImage( getWidth(), getHeight() );
           gr = image.getGraphics();
(    (Graphics2D)gr).setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING,
                                          RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
    }

    // Passing true also starts loading any tracked image not yet loading. Until every image is
    // done, each paint shows a flickering "Now Loading" screen in place of the scene.
    if( !tracker.checkAll( true ) ) {
      setFont( 12 + ran(5) );
       gr.setColor(new Color(200+ran(40), 250, 250));
       gr.fillRect( 0 , 0 , getWidth(), getHeight() );
           gr.setColor( new Color( 0 , 0, 0) );
       gr.drawString("Now Loading" , 300, 300 );
    }else{
      if( eveflag  == GAME ){
        paintGame();
      }else{
        if (  eveflag == TITLE ){
          paintTitle();
        }else{
          if (  eveflag == EVENT){
            paintEvent();
          }else{
          if( eveflag == HOME ){
            paintHome();
          }else{
        gr.drawString("Hellow World!!" , 10 , 10 );
          }
          }
        }
      }
    }
    // Copies the finished frame to the screen in one step, so partly drawn scenes are never
    // visible.
    g.drawImage( image , 0 , 0 , this );
  }

/*
  画像の一部を切り出して描く
 */
  public void drawImage2( Image img,
                         int sx,      int sy,      int sw,      int sh,
                         int maskX1,  int maskY1,  int maskX2,  int maskY2){
        // The source region starts at (maskX1, maskY1) with size maskX2×maskY2 and is scaled into
        // the target at (sx, sy) with size sw×sh. For example, sx = 10 and sw = 50 give a target
        // spanning x = 10 to 60.
        gr.drawImage( img ,
                     sx,      sy,      sw+sx,      sh+sy,
                     maskX1,  maskY1,  maskX1+maskX2,  maskY1+maskY2, this);
  }

// 音再生とか
  public void awaSong( int i ){
    // Out-of-range indexes are ignored. Sound effects also stay silent while bgmflag is off, so
    // the home sound toggle mutes effects as well as music.
    if ( i>=0 && i < awaAu.length ){
      if ( awaAu[i] != null && bgmflag ) awaAu[i].playSound();
    }
  }
  public void saySong( int i ){
    if ( i>=0 && i < sayAu.length ){
      if ( sayAu[i] != null && bgmflag ) sayAu[i].playSound();
    }
  }
  public void startSound(){
    bgmflag = true;
    bgmAu.loopSound();
  }
  public void stopSound(){
    // The flag is cleared first, so awaSong and saySong refuse new sounds while playing ones are
    // stopped.
    bgmflag = false;
    for (int i=0; i<awaAu.length; i++){
    awaAu[i].stopSound();
    }
    for (int i=0; i<sayAu.length; i++){
      sayAu[i].stopSound();
    }
    bgmAu.stopSound();
  }
  public void closeSound(){
    for (int i=0; i< awaAu.length; i++){
   awaAu[i].closeSound();
    }
    for (int i=0; i<sayAu.length; i++){
   sayAu[i].closeSound();
    }
    bgmAu.closeSound();
  }

/* マウス処理*/
  public void mouseMoved( MouseEvent e){
     // Pointer movement moves the home cursor in HOME and steers the diver in GAME. Other scenes
     // ignore it.
     if ( eveflag == HOME){
      eveHome( e );
    }else{
  if ( eveflag == GAME ){
    eveGame( e );
      }else{
      }
    }
  }
   public void mousePressed(MouseEvent e) {
    System.out.println("click!");
    // clickflag stays true until release, which lets runClick count how long the button has been
    // held during an event.
    clickflag = true;
     if (e.isPopupTrigger()) {
   }
  // A press activates a home button or makes a diving click. Title and event screens respond on
  // release instead.
  if ( eveflag == HOME){
    eveHome();
  }else{
    if ( eveflag == GAME ){
      eveGame();
    }else{
    }
  }
   }
   public void mouseReleased(MouseEvent e) {
    // Releasing ends any skip in progress, so a long press speeds up text only while the button
    // stays down.
    skipcount = 0;
    skipflag  = false;
    clickflag = false;
     if (e.isPopupTrigger()) {
   }
  // A release in an event clears keyflag, ending runEvent's wait for the next page. On the title
  // it starts the opening.
  if ( eveflag == EVENT){
    eveEvent( e );
  }else{
    if ( eveflag == TITLE ){
      eveTitle( e );
    }else{
    }
  }
   }

/*イベント処理*/
  public void newEvent( String exp ){
    newEvent( exp , "" );
  }
  public void newEvent( String exp , String bgimg ){
    // An empty name keeps the previous background cg. A named background is tracked, so run waits
    // for it to load before continuing.
    if (!bgimg.equals( "" ) ){
     cg = getImage( imageURL , bgimg + imgBakExp );      addTr( cg );
    }
    sys( "--------------------!!newEvent" );
    sys( exp + " open");

    clearLabel();

    skipflag = false;
    skipcount = 0;
    fr.openFile( exp );
    eveflag  = EVENT;
    s = "";  maes = "\t";
  }
  public void runClick( int max ){
    // Counts passes while the button is held. runEvent calls this with 30 and sleeps 20 ms per
    // pass, so about 30 passes (roughly 600 ms) of holding switch on skip mode and end the current
    // wait.
    if ( clickflag ){
      skipcount++;
      if ( skipcount >= max ){
        skipcount = 0;
      skipflag  = true;
      clickflag = false;
    keyflag = false;
      }
    }
  }

  public void clearLabel(){
        for( int i=0; i<strLabel.length; i++ ) strLabel[ i ] = "";
  }
  /**
   * Each call fills up to 10 label lines as one page, then waits for a click. When the last text
   * taken equals the reader's end marker, the event ends and home opens.
   */
  public synchronized void runEvent(){
    if ( !s.equals( fr.getEnd() )  ){
      clearLabel();
      // Each pass takes the pending text. Text longer than TXT_LEN is split, keeping the rest for
      // the next line, so a 70-character line shows as 30, 30 and 10 characters. Shorter text
      // causes the next file line to be read ahead.
      loop :   for ( int i=0; i<strLabel.length; i++  ){
          s = maes;
        sys("---------------------------------------------------");
          if( s.length() > TXT_LEN ){
            maes = s.substring( TXT_LEN  );
            s    = s.substring( 0,TXT_LEN );
            sys("chg: \nString>> " + s + " \nBackup>> " + maes);
          }else{
            maes = fr.readLine();
            sys("get: \nBackup>> " + maes);
          }
        sys("see: String>> " + s);

          // A line containing ">" or "-" is a command. Its first ">"-separated token is either a
          // scene keyword or the name of the next event script. A "-" line without ">" uses the
          // whole line as that name.
          if ( (s.indexOf(">") >= 0) || (s.indexOf("-") >=0) ) {
            String[] todo = { "" , "" , "" , "" , "" };
            StringTokenizer stk = new StringTokenizer( s, ">" );
            int max = 0;
            while ( stk.hasMoreTokens() && max < todo.length ){
              todo[max++] = stk.nextToken();
            }
            sys("---------------jdg:"+max+"/"+todo[0]+"/"+todo[1]);

          if ( todo[0].equals("ending" ) ){ endEvent(); newTitle();return;

          }else{
            if ( todo[0].equals("end" ) ){    endEvent(); newEvent( "end" );return;

          }else{
            if ( todo[0].equals("home" ) ){  repaint();    endEvent(); newHome();return;

          }else{
            if ( todo[0].equals("game" ) ){  repaint();    endEvent(); newGame();return;

          }
          }
          }
          }
          newEvent( todo[0] );
          return;

          }else{
            if ( s.equals( fr.getEnd() ) ){
              sys("*** End Papa:" + s + ":"+ fr.getEnd());
              break loop;
            }else{
              plusStr( i );
        // Filling continues only while the read-ahead text is non-empty and has no ">". A blank
        // line or a command therefore ends the page, and a command runs on the next call, after
        // the click.
        if ( ( maes.indexOf(">") < 0 )&&(!maes.equals("")) )      continue;
        // After a blank line the next file line is read here, so the following page begins with
        // real text.
        if ( !(maes.length() > 0 )) maes = fr.readLine();
        sys(">>>>> next papa:"+maes);
              break loop;
            }
          }
      }
      // In skip mode the page stays up for only a millisecond. Otherwise the thread loops until a
      // release or a long press clears keyflag.
      if (skipflag) {
        repaint();    sleepThread( 1 );
      }else{
        keyflag = true;
        while( keyflag ){
          runClick( 30 );
          repaint();      sleepThread( 20 );
        }
      }
      sleepThread( 1);
    }else{
          endEvent();
          newHome();
    }
  }
  synchronized void plusStr( int i ){
    // Typewriter effect: each pass adds one character and repaints. In skip mode, each pass sets
    // the whole line at once instead.
    for (int j=0; j<s.length(); j++){
    if ( !skipflag ){
      strLabel[i] = strLabel[i] + s.substring(j,j+1);
    }else{
      strLabel[i] = s;
    }
          sleepThread( 1 );
      repaint();
    }
    repaint();
    if ( !skipflag ){
      sleepThread( 10 );
    }else{
      sleepThread( 1 );
    }
  }

  public void endEvent(){}
  public void eveEvent( MouseEvent e ){ eveEvent(); }
  public void eveEvent(){    keyflag = false;}
  public void paintEvent(){
// 画像背景
        if( cg != null ){
          // Drawing the background at a random horizontal offset of ran(2) makes the picture shake
          // slightly each frame. The title uses the same offset.
          gr.drawImage( cg , ran( 2 ) , 0 ,  getWidth() , getHeight() , this );
        }else{
          gr.setColor(bgcolor);
          gr.fillRect( 0 , 0 , getWidth(), getHeight() );
         }

// 文字描き
    setFont( 20 );
    int x = 10;
    int y = 0 ;
    for (int i=0;i<strLabel.length;i++){
      // Longer lines get a larger colour value, capped at 254. A 12-character line gives c = 120.
      int c = strLabel[i].length() * 10;
      if( c > 254 ) c = 254;
      x   = 10 + i * 4  ;
      y  += fontsize * 2 + 10 ;
      gr.setColor( new Color( 255,200,c ) );
      // The two offset passes in the first colour form a shadow behind the final pass.
      gr.drawString( strLabel[i] , x -1 , y  );
      gr.setColor( new Color( 255,200,c ) );
      gr.drawString( strLabel[i] , x , y-1  );
      gr.setColor( new Color( c , 100, 255 - c) );
      gr.drawString( strLabel[i] , x , y  );
    }
  }

// タイトル処理
  public void newTitle(){
    sys( "--------------------!!newTitle" );
     // The empty prefix means this path is used as given, outside imageURL.
     cg = getImage( "" , "img/ttl.dat" );     addTr( cg );
    eveflag = TITLE;
    repaint();
  }
  public void runTitle(){
    repaint();
    // Busy-waits about 10 ms, so the title loop only repaints.
    sleepTime(10);
  }
  public void endTitle(){
    for ( int i=0; i<myChar.length; i++ ) myChar[i].clearCount();
  }
  public void eveTitle( MouseEvent e ){ eveTitle(); }
  public void eveTitle(){
    endTitle();
    myNamiCount = 0;
    // Resetting the counts makes every character's conversations start again from event 0 in a new
    // game.
    for ( int i=0; i<myChar.length; i++ ) myChar[i].clearCount();
    newEvent( "opn" , "opn" );
  }
  public void paintTitle(){
    gr.setColor(bgcolor);
    gr.fillRect( 0 , 0 , getWidth(), getHeight() );
    if ( cg != null ){ gr.drawImage( cg , ran( 2 ) , 0 ,  getWidth() , getHeight() , this);
    }
  }

// ゲーム処理
  public void newGame(){
    sys( "--------------------!!newGame" );
    for( int i=0; i<awa.length; i++ ){
      // Each dive scatters all bubbles across the whole panel and gives them new random targets
      // and speeds.
      awa[i].setX( ran( width ) );
      awa[i].setY( ran( height) );
      awa[i].setPP( ran( 5 ) + 1 );
      awa[i].setMove(           ran( width  - awa[i].getWidth() ) ,
           ran( height - awa[i].getHeight() ) ,
           ran( width  - awa[i].getWidth() ) ,
           ran( height - awa[i].getHeight() ) );
    }
    for( int i=0; i<namiItem.length; i++ ){
      namiItem[i].setX( ran( width ) );
      namiItem[i].setY( ran( height) );
      namiItem[i].setPP( ran( 10 ) + 1 );
      // Every treasure becomes visible again on each dive, including ones already collected.
      namiItem[i].setVisible( true );
      namiItem[i].setMove(    ran( width  - namiItem[i].getWidth() ) ,
           ran( height - namiItem[i].getHeight() ) ,
           ran( width  - namiItem[i].getWidth() ) ,
           ran( height - namiItem[i].getHeight() ) );
    }
    my.setHeight( 100 );
    my.setWidth ( 100 );
        // The diver is 100×100, centred at x = 300 and starting at depth 0.
        my.setX( ( width  - my.getWidth() ) / 2 );
    my.setY( 0 );
    my.setTop(    0 );
    my.setBottom( height);
    my.setLeft(   0 );
    my.setRight(  width );
    // Health starts at the held items' total. Base 10000 plus two "荒野のひばり" gives 12000.
    myHp = getHpMax();

    myHitFlag   = false;
    charHitFlag = false;
    charHitIndex= -1;
    // -1 means no hit bubbles are active. runGame and paintGame only use hit bubbles when the
    // count is zero or more.
    awaHitCount = -1;
    effectCount = -1;
    eveflag = GAME;
    repaint();
  }
  public void runGame(){
      // While a fade runs, nothing else moves. From 240 it lasts 12 ticks at 20 per tick, or 40
      // ticks at 6 (20/3) after a treasure, at about 100 ms per tick.
      if ( effectCount > 0  ){
        if ( namiHitFlag ){
          effectCount -= EFFECTDOWN/3; // 効果はすぐ消えます
        }else {
          effectCount -= EFFECTDOWN; // 効果はすぐ消えます
        }
      }else{
        // When the fade ends, the pending flag takes effect. Zero health sends the diver home, a
        // character touch opens a conversation, and a treasure just clears its flag.
        if ( myHitFlag ){
          sys("MyHitFlag End!!");
          endGame();    newHome();
        }else{
          if ( charHitFlag ){
            sys("CharHitFlag End!!");
            if ( charHitIndex<0 || charHitIndex>=myChar.length) {
              charHitFlag = false;
            }else{
        // キャラ番号と会話回数からイベント名を作る
        String myexp = charHitIndex + "" + myChar[charHitIndex].getCount();
              // The event name is the character index followed by that character's talk count.
              // Character 2 on its second talk opens "21", used as both script and background.
              newEvent( myexp , myexp );
              saySong( charHitIndex );
              myChar[ charHitIndex ].plusCount();
              return;
            }
          }else{
            if ( namiHitFlag ){
              sys("NamiHitFlag End!!");
              namiHitFlag = false;
            }
          }
        }
      }

      // At zero health the fade starts only once, and later ticks only repaint until it ends and
      // the branch above sends the diver home.
      if ( myHp <= 0 ){
        if (!myHitFlag){
          sys("MyHitFlag True!!");
          myHitFlag = true;
          effectCount = EFFECTMAX;
        }
        sleepThread( 100 );
        repaint();
        return;
      }

      for ( int i=0; i<namiItem.length; i++  ){
        if ( namiItem[i].isVisible() ){
          if ( namiItem[i].Check(my.getX(), my.getY(), my.getWidth(), my.getHeight() ) ){
            awaSong( ran( awaAu.length ) );
            sys("NamiHitFlag True!!");
            namiHitFlag = true;
            effectCount = EFFECTMAX;
            // The slot counter advances before storing, so starting from 0 the first treasure goes
            // into slot 1, then 2, then 0, overwriting older treasures and changing the stats they
            // give.
            myNamiCount++;
            if ( myNamiCount >= myNamiItem.length) myNamiCount  = 0;
            namiItem[i].setVisible( false );
            myNamiItem[ myNamiCount ] = namiItem[i];
            setAwaHit();
          }
          namiItem[i].Move();
        }
      }

      for ( int i=0; i<awa.length; i++ ){
        // Bubbles that reach the top get a new random path and speed, so the bubble field never
        // runs out.
        if ( awa[i].getY() <= 0  ){
          awa[i].setPP( ran( 10 ) + 1 );
          awa[i].setMove(           ran( width  - awa[i].getWidth() ) ,
                                    ran( height - awa[i].getHeight() ) ,
                                    ran( width  - awa[i].getWidth() ) ,
                                    ran( height - awa[i].getHeight() ) );
        }
        awa[i].Move();
      }
      if ( awaHitCount >= 0 && awaHitCount <= awa.length ){
        for ( int i=0; i<awaHitCount; i++ ){
          awaHit[i].Move();
        }
        // One fewer hit bubble moves and is drawn each tick, so a burst of 29 fades out over 29
        // ticks, until the count falls below zero.
        awaHitCount--;
      }
    sleepThread( 100 );
      repaint();
  }
  public void endGame(){}
  public void eveGame(){
      // Clicks are ignored while a conversation or game-over fade is pending.
      if ( charHitFlag || myHitFlag ) return;
      setAwaHit();
      // Each click costs getTansaku() health, which is 300 with no modifying items.
      myHp -= getTansaku();
      // Characters are checked in index order, and the first one the diver overlaps starts the
      // fade and the conversation.
      for (int i=0;i<myChar.length; i++ ){
        if ( myChar[i].Check( my.getX(), my.getY(), my.getWidth(), my.getHeight() ) ){
          effectCount = EFFECTMAX; charHitIndex = i; charHitFlag = true;
          return;
        }
      }
  }
  public void eveGame( MouseEvent e ){
      if ( charHitFlag || myHitFlag ) return;
          // Vertical drift depends on the pointer's distance from the panel's middle (300). The
          // pointer at y = 500 gives -((300-500)/10) = 20, moving the diver down. At y = 100 it
          // gives -20, moving it up. Integer division gives 0 between 291 and 309.
          int xpls  =  -((getHeight()/2 - e.getY())/10);    my.plusY( xpls );
        my.setX( e.getX() );
          // SAN_COUNT_MAX is 1, so this always yields 1, and every pointer move costs getSansaku()
          // health.
          san_count = ( san_count % this.SAN_COUNT_MAX ) + 1;
        if ( san_count == 1 ) myHp -= getSansaku();
        for ( int i=0;i<awa.length; i++ ){
          if ( awa[i].Check( my.getX(), my.getY(), my.getWidth(), my.getHeight() ) ){
            // Bubbles the diver touches get new motion with speed 50 to 59, and each touch also
            // starts a hit burst.
            awa[i].setMove( my.getXW(), 0, my.getXW()+2, 0 );
            awa[i].setPP( ran( 10 ) + 50 );
            setAwaHit();
        }
        }
  }
  /**
   * Appends AWAHITCOUNTPLUS hit bubbles after the active ones, starting one past awaHitCount. From
   * the initial -1 this fills slots 0 to 28 and leaves the count at 29. When the new end would
   * pass awaHit.length, the count is reset to 0 before start is taken, so slots 1 to 29 are set
   * anew at the diver and the count is left at 30.
   */
  public void setAwaHit(){
      int max = awaHitCount + this.AWAHITCOUNTPLUS;
      if ( max >  awaHit.length ){ max = this.AWAHITCOUNTPLUS; awaHitCount = 0; }
      int start = awaHitCount + 1;
      for ( int i=start; i<max; i++ ){
      int size = ran( 10 ) + 1;
        awaHit[i].setHeight( size );
        awaHit[i].setWidth( size );
        awaHit[i].setX( my.getX() + ran(my.getWidth() ));
        awaHit[i].setY( my.getY() + ran(my.getHeight()));
        awaHit[i].setPP( ran( 10 ) + 50 );
        awaHit[i].setMove(           ran( width  - awaHit[i].getWidth() ) , 0 ,
                                     ran( width  - awaHit[i].getWidth() ) , 2 );
      }
      awaHitCount = max;
  }
  public void paintGame(){
    setFont( 20 );
          // Camera offset: mx is (600-100)/2 = 250, so the diver is always drawn at screen y 250.
          // At world depth 1000, my_y is 750, and an object at depth 900 appears at y 150.
          int mx = (getHeight() - my.getHeight())/2;
          int my_y = my.getY() - mx;
          gr.setColor( new Color( 0 , 0, 70) );
            gr.fillRect( 0 , 0 , getWidth(), getHeight() );
            for( int k=0; k<namiItem.length; k++ ){
              gr.setColor( new Color( 255, 255, 255) );
              if(namiItem[k].isVisible()){
        gr.drawImage( namiImg[k] , namiItem[k].getX()+ran(2) , namiItem[k].getY() - my_y ,
                      null );
                gr.drawOval( namiItem[k].getX()+ran(2) , namiItem[k].getY() - my_y ,
                             namiItem[k].getWidth() , namiItem[k].getHeight() );
}
            }
        for( int k=0; k<awa.length; k++ ){
              // Bubbles get a new random colour every frame, which makes the field flicker.
              gr.setColor( new Color( ran( 255), ran( 255), ran( 255) ) );
                gr.drawOval( awa[k].getX() +ran(2) , awa[k].getY() - my_y ,
                             awa[k].getWidth() , awa[k].getHeight() );
            }
        for( int k=0; k<myChar.length; k++ ){
          // A character is drawn only while a held treasure's see value matches its index.
          if (getSeeChar(k) ){
              gr.setColor( new Color( 255 , 100, 100 ) );
              gr.drawOval( myChar[k].getX() + ran(2) , myChar[k].getY() - my_y ,
                            myChar[k].getWidth() , myChar[k].getHeight() );
          }
            }
        gr.setColor( new Color( 255 , 255, 255 ) );
            gr.drawOval( this.my.getX() + ran(2) , this.my.getY() - my_y ,
                         this.my.getWidth() , this.my.getHeight() );

  gr.drawImage( myImg[ ran(myImg.length) ] , my.getX() + ran(2) , my.getY() - my_y ,
                null );


            gr.drawString( my.getY()+"km" , 10 , my.getY() - my_y + fontsize );
        gr.drawString( ""+ myHp , my.getX() , my.getY() - my_y  );
        if ( awaHitCount >= 0 && awaHitCount <= awa.length ){
          for ( int i=0; i<awaHitCount; i++ ){
            gr.setColor( new Color( 255 , 255, 255 ) );
                gr.drawOval( awaHit[i].getX() +ran(2) , awaHit[i].getY() - my_y ,
                             awaHit[i].getWidth() , awaHit[i].getHeight() );
            }
        }
          // Overlay alpha is 254 minus the countdown. As effectCount drops from 240 (alpha 14) to
          // 0 (alpha 254), the screen fades to white for a talk or pink for game over. The
          // treasure text uses alpha c, so it fades out instead.
          if ( charHitFlag || myHitFlag || namiHitFlag ){
          int c = effectCount;
          if (c >= 255) c = 254;
          if (c <    0) c=0;
          if ( charHitFlag ){
      gr.setColor( new Color( 255 , 255 , 255 , 254-c ) );
      gr.fillRect( 0 , 0 , getWidth() , getHeight() );
          }else{
        if ( myHitFlag ){
        gr.setColor( new Color( 255 , 0   , 200 , 254-c ) );
        gr.fillRect( 0 , 0 , getWidth() , getHeight() );
        }else{
        if ( namiHitFlag ){
        int x = getWidth() / 2 - 50;
        int y = getHeight()/2 + 100;
    gr.setColor( new Color( 255 , 255, 255 , c) );
        y += fontsize + 10;
            gr.drawString( "宝物を手にいれた…" , x,y );
        y += fontsize + 10;
            gr.drawString( (myNamiCount+1) + "番目にいれておいた…" , x,y );
        y += fontsize + 10;
            // myNamiCount already points at the slot just filled, so this names the treasure just
            // collected.
            gr.drawString( myNamiItem[myNamiCount].getName() , x,y);
        }
        }
          }
        }
  }
  public void newHome(){
        // In the home scene the diver becomes a 10×10 cursor at (345, 295), bounded by the whole
        // panel.
        my.setHeight( 10 );
        my.setWidth ( 10  );
        my.setX( ( width  - my.getWidth() ) / 2 );
        my.setY( ( height  - my.getHeight() ) / 2 );
        my.setTop(    0 );
        my.setBottom( getHeight() );
        my.setLeft(   0 );
        my.setRight(  getWidth() );
    for( int i=0; i<homeRain.length; i++ ){
      homeRain[i].setHeight( ran( HOME_RAIN_WIDTH_MAX ) );
      homeRain[i].setWidth( ran( HOME_RAIN_WIDTH_MAX ) );
      homeRain[i].setX( ran( width - homeRain[i].getWidth() ) );
      homeRain[i].setY( ran( height - homeRain[i].getHeight() ) );
    }
    // The first three characters get random heights, and paintHome turns each height into the
    // depth quoted in that character's message.
    for( int i=0; i<myChar.length-1; i++ ){
      myChar[i].setX( 0 );
      myChar[i].setY( ran( height - myChar[i].getHeight() ) );
    }
    // 最後のキャラは画面の一番下に置く
    myChar[3].setX( 0 );
    myChar[3].setY( height - myChar[3].getHeight() );
    eveflag = HOME;
    // One random message variant is chosen per visit and used for all three characters.
    homeMailSayIndex = ran( homeMailSay[0].length );
    repaint();
  }
  public void runObject( ItemClass obj,long l){
    // The frame advances only when obj.checkTime accepts the current time. The next check is then
    // set l×100 ms ahead, so the mail button advances about every 200 ms.
    if( obj.checkTime( getTime(0)) ){
      obj.setTime(getTime(l));
      obj.plusCount();
    }
  }
  public void runHome(){
        my.setHeight( 10 + ran(2) );
        my.setWidth ( 10 + ran(2) );
    for( int i=0; i<homeRain.length; i++ ){
      int wide = homeRain[i].getWidth();
      // Each ring grows by 2 and shifts up-left by 1, keeping its centre in place. Once wider than
      // 300, it restarts at size 1 in a random spot.
      if( wide <= HOME_RAIN_WIDTH_MAX ){
        homeRain[i].setWidth(  wide+2 );
        homeRain[i].setHeight( wide+2 );
        homeRain[i].plusX( -1 );
        homeRain[i].plusY( -1 );
      }else{
    homeRain[i].setHeight( 1 );
    homeRain[i].setWidth( 1 );
        homeRain[i].setX( ran( width - homeRain[i].getWidth() ) );
        homeRain[i].setY( ran( height - homeRain[i].getHeight() ) );
      }
    }
  runObject( homeButton[ HOME_MAIL  ], 2 );
  runObject( homeButton[ HOME_STS   ], 3 );
  runObject( homeButton[ HOME_GAME  ], 1 );
    repaint();    sleepThread( 10 );
  }
  public void endHome(){

  }
  public void eveHome( MouseEvent e ){
    my.setY( e.getY() );
    my.setX( e.getX() );
    repaint();
  }
  public void eveHome(){
    // Pressing on the game button starts a dive, and pressing on the status button toggles all
    // sound. The mail button does nothing on press.
    if( homeButton[ HOME_GAME  ].Check( my.getX(),my.getY(),my.getWidth(), my.getHeight()) ){
      endHome();
      newGame();
    }else{
    if( homeButton[ HOME_STS   ].Check( my.getX(),my.getY(),my.getWidth(), my.getHeight()) ){
      bgmflag = !bgmflag;
            if ( bgmflag ){
                startSound();
            }else{
                stopSound();
            }
      repaint();
    }
    }
  }
  public void paintHome(){
    setFont( 20 );
          gr.setColor( new Color(  0,  0, 70) );
        gr.fillRect(    0,   0, getWidth(), getHeight() );
    for( int j=0; j<homeButton  .length     ; j++ ){
    gr.setColor( new Color( 255 , 100, 100 ) );
    // Each button shows the frame chosen by its animation count.
    gr.drawImage( homeImg[j]  [homeButton[j].getCount() ] ,
                  homeButton[j].getX(),  homeButton[j].getY(), this);
    }
    for( int j=0; j<homeRain  .length ; j++ ){
      int c = 100 ;
      gr.setColor( new Color( c , c, c ) );
      gr.drawOval( homeRain[j].getX(), homeRain[j].getY(),
                  homeRain[j].getWidth(), homeRain[j].getHeight());
    }
        gr.setColor( new Color( 255 , 255, 255 ) );
        gr.drawOval( my.getX() , my.getY() ,my.getWidth() , my.getHeight() );
    setFont( 13 );

      int mojiw = 30;
      int mojih = fontsize + 10;

    // Hovering over mail shows each character's message with "m" replaced by that character's
    // depth rounded up to the next ten. A character at y 237 gives (23+1)*10 = "240メーター".
    if( homeButton[HOME_MAIL].Check( my.getX(),my.getY(),my.getWidth(), my.getHeight()) ){
      // Indexes myChar by message row, so the three rows use characters 0 to 2.
      for( int i=0; i<homeMailSay.length; i++ ){
      int c = i*30;
      int y = (myChar[i].getY() / 10 + 1) * 10;
      gr.setColor( new Color( 150 + c , 255 , 250 - c ) );
                pattern =Pattern.compile("m");
                matcher = pattern.matcher(homeMailSay[i][homeMailSayIndex]);
                String s  = matcher.replaceAll(y + "メーター");
  gr.drawString( s , mojiw + ran(2) , mojih += ( fontsize + 20 ) );
      }
    }
    if( homeButton[HOME_STS ].Check( my.getX(),my.getY(),my.getWidth(), my.getHeight()) ){
      if ( bgmflag ){
  gr.setColor( new Color(ran(255) , 250 , 255) );
        gr.drawString( "●音…あり…" , mojiw + ran(2), mojih += (fontsize + 10) );
      }else{
  gr.setColor( new Color(   150 , 150 , 150) );
        gr.drawString( "○音…なし…" , mojiw          , mojih += (fontsize + 10) );
      }
    gr.drawString( "（押し込めで変更）"      , mojiw          , mojih += (fontsize + 10) );

      mojih += (fontsize + 10);
  gr.setColor( new Color( 255,255,255) );
        gr.drawString( "精神力："       + getHpMax()    , mojiw + ran(2) , mojih += (fontsize + 10) );

  gr.setColor( new Color( 255, 200, 255) );
        gr.drawString( "堪能重力："     + getTansaku()  , mojiw + ran(2) , mojih += (fontsize + 10) );

  gr.setColor( new Color( 255, 255, 200) );
        gr.drawString( "歩行重力："     + getSansaku()  , mojiw + ran(2) , mojih += (fontsize + 10) );

  gr.setColor( new Color( 150, 250, 255) );
        gr.drawString( "たからもの…"                    , mojiw + ran(2) , mojih += (fontsize + 10) );
      for(int i=0; i<myNamiItem.length; i++){
      int c = i*30;
      mojih += myNamiItem[i].getHeight() + 10;
  gr.setColor( new Color( 150 + c , 250 - c, 255) );
    // indexOf compares with equals. Assuming identity comparison, it finds the slot's item in
    // namiItem and shows that item's picture.
    gr.drawImage( namiImg[ Arrays.asList( namiItem ).indexOf( myNamiItem[i] ) ], mojiw + ran(2), mojih,  null );
          gr.drawString( myNamiItem[i].getName()    ,mojiw+myNamiItem[i].getWidth()+5 + ran(2), mojih );
          gr.drawString( myNamiItem[i].getSetumei() ,mojiw+myNamiItem[i].getWidth()+5 + ran(2), mojih+fontsize+10 );
      }
    }
    if( homeButton[HOME_GAME].Check( my.getX(),my.getY(),my.getWidth(), my.getHeight()) ){
    gr.setColor( new Color( 255,ran(255),255) );
        gr.drawString( "押し込めると…、精神世界へダイブ" , mojiw + ran(2)  , mojih + ran(2) );
    }
  }

/* 各種実測値などの出力	*/
  public int getSansaku(){
    // Base value plus every slot's modifier. Duplicated items count once per slot, and negative
    // totals are not clamped.
    int xSansaku = this.h_sansaku;
    for (int i=0; i<myNamiItem.length; i++ ){
      xSansaku += myNamiItem[i].getSansaku();
    }
    return xSansaku;
  }
  public int getTansaku(){
    int xTansaku = this.h_tansaku;
    for (int i=0; i<myNamiItem.length; i++ ){
      xTansaku += myNamiItem[i].getTansaku();
    }
    return xTansaku;
  }
  public int getHpMax(){
    int xHpMax   = this.h_hpmax;
    for (int i=0; i<myNamiItem.length; i++ ){
      xHpMax   += myNamiItem[i].getHpMax();
    }
    return xHpMax  ;
  }
  /**
   * True when any held slot has this character's index as its see value.
   */
  public boolean getSeeChar(int charIndex ){
    for (int i=0; i<myNamiItem.length; i++ ){
      if ( myNamiItem[i].getSeeChar() == charIndex ) return true;
    }
    return false;
  }

// 停止と開始？
  public synchronized void gostart(){   goflag = false; notify();}
  public                 void gostop(){ goflag = true;}

// スレッド制御
  public void start(){   tr = new Thread( this );   tr.start();         }
  /**
   * Clearing ranflag ends the run loop after its current step, once sounds are stopped and closed.
   */
  public void stop(){    stopSound();closeSound();    ranflag = false;  }
  public boolean timejdg(){
        return false;
  }
  /**
   * Holds the panel's lock for the whole loop, so other synchronized methods wait while it runs.
   * KEY has no case, so that value would only spin.
   */
  public synchronized void run(){
    while( ranflag  ){
          if( !tracker.checkAll( true ) ){
             // While tracked images are still loading, scene logic pauses and only repaints,
             // showing the loading screen.
             while( !tracker.checkAll( true ) ) {
                 sleepThread( 1 );
                 repaint();
             }
         repaint();
     }
        switch( eveflag  ){
          case TITLE : runTitle();break;
          case  EVENT: runEvent();break;
          case   GAME: runGame();break;
          case   HOME: runHome();break;
        }
    }
  }
  /**
   * An interrupt during any sleep stops the sounds and ends the run loop.
   */
  public void sleepThread( int t ){ try{ Thread.sleep( t );  }catch( InterruptedException e ){ stop();}}
  public long getTime( long l ){
          // Returns the current time plus l tenths of a second. getTime(3) is 300 ms from now.
          return new Date().getTime() + l * 100;
  }
  public void sleepTime( int time ){
     Date nd  = new Date();
     long st = nd.getTime();
     long ed = nd.getTime();
     // Polls the clock with 1 ms sleeps until more than time milliseconds have passed.
     while( ed - st <= time ){
       ed = new Date().getTime();
       sleepThread( 1 );
     }
 }

 public Image createImage( Image source, int x, int y, int width, int height ){
  // Creates a new image from the part of source at (x, y) with the given size.
  return createImage( new FilteredImageSource( source.getSource(), new CropImageFilter( x, y, width, height ) ) );
 }

 public void setFont( int size ){
   // Each call derives a new size from the current font. If createFont failed, stageFont is null
   // and this throws.
   stageFont = stageFont.deriveFont( size * 1.0f );
   gr.setFont( stageFont );
 }

 private Font createFont( String px ){
    Font ff = null;
    try{
        // The path is looked up relative to this class's package. Any IO or format error is
        // printed, and null is returned.
        InputStream is = this.getClass().getResourceAsStream( px );
        ff = Font.createFont( Font.TRUETYPE_FONT, is);
        ff = ff.deriveFont(24f);
        is.close();
    }catch (IOException e){
        e.printStackTrace();
    }catch (FontFormatException e){
        e.printStackTrace();
    }
    return ff;
 }

  /*  画像の読み込み	*/
 public Image getImage( String px, String imgName ){
    String fileName = px + imgName;
        // Returns null when the file is missing. Callers draw or track whatever is returned.
        URL url = getClass().getClassLoader().getResource(fileName);

        sys("image read:" + fileName + "(" + (url != null) + ")" );
        if ( url == null ){
          sys( " file is none :"+fileName);
          return null;
        }

    return new ImageIcon( url ).getImage();
 }

  public void addTr( Image Images ){
    // Each image gets its own increasing id. checkAll covers all of them regardless of id.
    tracker.addImage( Images , (trindex++) );
  }

/* デバッグ	*/
  public void sys(String px){
    System.out.println("[]" + px);
  }

/* 定数	*/
  final int KM_MAX = 8000;
  /**
   * Health for the current dive. Clicks and pointer moves lower it, and at zero or below the
   * game-over fade starts.
   */
  int   myHp;
  /**
   * Base health cost per click, before held items are added.
   */
  final int    h_tansaku = 300;   //探索
  /**
   * Base health cost per pointer move, before held items are added.
   */
  final int    h_sansaku = 5;     //散策
  final int    h_hpmax   = 10000; // 精神力最大値
  int   san_count;
  final int    SAN_COUNT_MAX = 1;


/* オブジェクト生成	*/
  ItemClass[]       awa     ;
  ItemClass[]       awaHit  ;
  ItemClass[]       myChar  ;
  MyItemClass       my;
  NamiItemClass[]   namiItem;
  NamiItemClass[]   myNamiItem;
  boolean   myHitFlag;
  boolean   charHitFlag;
  boolean   namiHitFlag;
  int       charHitIndex;
  /**
   * Number of hit bubbles now moving and drawn. -1 means none. setAwaHit keeps it at or below
   * awaHit.length.
   */
  int       awaHitCount;
  final int     AWAHITCOUNTPLUS = 30;   // setAwaHit一回で増える泡の数
  int       myNamiCount;
  /**
   * Fade countdown. Values above zero mean a fade is running, and paintGame turns it into overlay
   * alpha.
   */
  int       effectCount;
  final int    EFFECTMAX  = 240;
  final int    EFFECTDOWN = 20;

  boolean           bgmflag;
  ItemClass[]       homeButton ;
  final int     HOME_MAIL       = 0;
  final int     HOME_STS        = 1;
  final int     HOME_GAME       = 2;
  ItemClass[]       homeRain ;
  final int     HOME_RAIN_WIDTH_MAX  = 300;
  int           homeMailSayIndex      ;
  /**
   * Rows follow character indexes 0 to 2, and columns are the variants picked by homeMailSayIndex.
   * The letter "m" is the spot paintHome replaces with a depth.
   */
  String[][]    homeMailSay = { {"花菜枯です。今日はmまで潜ろうと想います。祈ちゃんも来れる？",
                                 "花菜枯です。今日はmぐらいにしておこうかと想っています、祈ちゃんはどうですか？",
                                 "花菜枯です。今日はmぐらいかな？多分。祈ちゃんはどうでしょうか。"},
                                {"紙不離だよ。私はmのところにいるから、イノ、これたらおいで",
                                 "紙不離だよ。イノは何メーターぐらいにするの？私はmぐらいかな。会えたら会おう",
                                 "紙不離だよ。今日は日柄もいいから、mぐらいにしておこうかな。イノはどうする？"},
                                {"妙です。mあたりにいます…",
                                 "妙です、mぐらいにいますので、いのさん、おあいできますか？",
                                 "妙です。mぐらいがいいと聞いたので、それぐらいにいこうと想います"}  };

  SoundClass[]      awaAu;
  SoundClass[]      sayAu;
  SoundClass        bgmAu;

  final String     imgBakExp    = ".dat";
  final String     imgExp       = ".dat";
  final String     txtExp       = ".dat";

  Image[][]       homeImg ;
  Image[]         myImg     ;
  Image[]         namiImg   ;

  MouseEvent    pointMouse;

  Pattern       pattern;
  String        s;
  Matcher       matcher;


/* 各種テキスト */
  final int     TXT_LEN         = 30 ;   // 一行の最大文字数
  /* 各種画像、背景　*/
  Image         cg;          //オープニング背景等

  /* テキスト用	*/
  String        maes;
  filereadme    fr;

  /* イベント管理(誤記注意)	*/
        int           eveflag;  // == 0(EVENT);
  final int     TITLE  = 3;         // タイトル
  final int     EVENT  = 0;         // イベント
  final int     GAME   = 1;         // ぱこぱこ
  final int     HOME   = 4;         // マイルーム
  final int     KEY    = 2;

  /* スレッド管理(誤記注意)	*/
  Thread  tr;          // スレッド
  boolean ranflag;     // スレッド
  boolean goflag, timeflag;


  /*画像の読み込み用	*/
  Image           image;
  Graphics        gr;
  MediaTracker    tracker;
  int             trindex;

  /* 文字の制御用	*/
  int    fontsize;
  Color  btbgcolor, btforecolor;
  Color  bgcolor, fontcolor;
  /**
   * One page of at most 10 event lines, cleared at the start of each page.
   */
  String[] strLabel;
  /**
   * skipflag speeds up text. keyflag holds runEvent waiting for a click, and clickflag marks a
   * held button.
   */
  boolean skipflag, loadflag, keyflag, clickflag;
  int skipcount;  // 高速モードで使うのが目的
  long newtime;
  long uptime;
  long jdgtime;
  Date newDate;
  String imageURL;
  String faceURL;
  Cursor    cursor;
}
