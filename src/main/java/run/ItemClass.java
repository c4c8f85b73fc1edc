/*
 * Holds a rectangle that bounces between bounds, a counter that wraps around, and a stored time.
 * Move adds direction times step (xp*pp, yp*pp) through plusX/plusY into setX/setY. Those setters
 * reverse xp or yp at the bounds given to setMove, so the bounds decide every turn. Check tests
 * overlap with another rectangle. sys prints debug lines only once a non-empty name has been set
 * through setDbkName.
 */
package run;

public class ItemClass {

	int x,y;
	int width,height;
	int mLeft,mRight,mTop,mBottom;

	int xp,yp;
	int pp;
	int count = 0;
	/**
	 * setCount wraps to 0 on reaching this value, so with the default the count runs 0 to 4.
	 */
	int countMax = 5;
	long cTime = 0L;
	boolean seeflag = true;

	String dbkname = "";

	public void setVisible(boolean ff){
		seeflag = ff;
	}
	public boolean isVisible(){
		return seeflag;
	}

	public void clearTime(){
		cTime = 0L;
	}
	public void setTime(long t){
		cTime = t;
	}
	public long getTime(){
		return cTime;
	}
	/**
	 * True once t reaches the stored time; after clearTime any non-negative t passes.
	 */
	public boolean checkTime(long t){
		if(t >= cTime) return true;
		return false;
	}

	public void setCountMax(int c){
		countMax = c;
	}
	public int getCountMax(){
		return countMax;
	}

	public void clearCount(){
		count = 0;
	}
	public void setCount(int c){
		count = c;
		// Example: countMax 5 and count 4; plusCount gives 5, which resets to 0.
		if(count >= countMax) count = 0;
	}
	public void plusCount(){
		setCount(count + 1);
	}

	public int getCount(){
		return count;
	}

	/**
	 * Overlap uses strict inequalities, so rectangles that only share an edge give false: x=0,
	 * width=10 against xx=10 fails the x test.
	 */
	public boolean Check(int xx,int yy,int ww,int hh){
		sys("Check!!");
			if((x + width > xx && x < xx + ww))
			{sys("x!!");
				if((y + height > yy && y < yy + hh))
				{sys("y!!");
					return true;
				}
			}
		return false;
	}

	public void Move(){
		sys("Move");
		plusX(xp * pp);
		plusY(yp * pp);
	}

	public int plusX(int x){
		return setX(this.x + x);
	}
	public int plusY(int y){
		return setY(this.y + y);
	}
	/**
	 * x is not clamped. xp turns to -1 above mLeft and to 1 at or below mRight. Example:
	 * mLeft=100, mRight=0, x=99, xp=1, pp=2 gives x=101, so xp becomes -1. When mLeft ≤ mRight,
	 * values between them keep their old direction.
	 */
	public int setX(int X){
		x = X;
		if(x > mLeft) xp = -1;
		else if(x <= mRight) xp = 1;
		return x;
	}
	/**
	 * Same turning rule as setX, with mTop as the value above which yp becomes -1 and mBottom as
	 * the value at or below which it becomes 1.
	 */
	public int setY(int Y){
		y = Y;
		if(y > mTop) yp = -1;
		else if(y <= mBottom) yp = 1;
		sys("Y;"+y+"yp:"+yp);
		return y;
	}

	public int setPP(int p){
		return pp = p;
	}
	public int setXP(int p){
		return xp = p;
	}
	public int setYP(int p){
		return yp = p;
	}

	public void setMove(int l,int t,int r,int b){
		setLeft(l);
		setRight(r);
		setTop(t);
		setBottom(b);
	}
	public int setLeft(int i){
		mLeft = i;
		return i;
	}
	public int setRight(int i){
		mRight = i;
		return i;
	}
	public int setTop(int i){
		mTop = i;
		return i;
	}
	public int setBottom(int i){
		mBottom = i;
		return i;
	}

	public int setWidth(int i){
		width = i;
		return i;
	}
	public int setHeight(int i){
		height = i;
		return i;
	}

	public int getX(){
		return x;
	}
	public int getY(){
		return y;
	}
	public int getPP(){
		return pp;
	}
	public int getXP(){
		return xp;
	}
	public int getYP(){
		return yp;
	}
	public int getLeft(){
		return mLeft;
	}
	public int getRight(){
		return mRight;
	}
	public int getTop(){
		return mTop;
	}
	public int getBottom(){
		return mBottom;
	}
	public int getWidth(){
		return width;
	}
	public int getHeight(){
		return height;
	}

	public void setDbkName(String name){
		dbkname = name;
	}

	public int ran(int x){
		return (int)(Math.random()*x);
	}

	public void sys(String s){
		if(!(dbkname.equals(""))){
			System.out.println("[itemClass]"+dbkname+s);
		}
	}
}
