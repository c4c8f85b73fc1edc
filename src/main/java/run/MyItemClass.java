/*
 * Holds a rectangle whose position is clamped inside the bounds given to setMove. Move adds xp*pp
 * and yp*pp through plusX/plusY into the clamping setters. getXW/getYH give its center, and Check
 * tests contact with another rectangle.
 */
package run;

public class MyItemClass {

	int x,y;
	int width,height;

	int mLeft,mRight,mTop,mBottom;

	int xp,yp;
	int pp;

	String dbkname = "";

	/**
	 * True only if the left or right edge lies inside [xx, xx+ww] inclusive, and likewise top or
	 * bottom. A rectangle wider than the other on both sides fails: x=0, width=30 against xx=10,
	 * ww=5 gives false.
	 */
	public boolean Check(int xx,int yy,int ww,int hh){
		sys("Check!!");

			if(((x >= xx && x <= xx+ww)||(x + width >= xx && x + width <= xx+ww))){sys("x!!");
				if(((y >= yy && y <= yy+hh)||(y + height >= yy && y + height <= yy+hh))){sys("y!!");
					return true;
				}
			}
		return false;
	}

	public void Move(){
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
	 * The upper clamp runs last, so if mLeft > mRight the result is mRight: x=5, mLeft=10,
	 * mRight=0 gives 10, then 0.
	 */
	public int setX(int X){
		x = X;
		if(x < mLeft)x = mLeft;
		if(x > mRight) x = mRight;
		return x;
	}
	public int setY(int Y){
		y = Y;
		if(y < mTop) y = mTop;
		if(y > mBottom) y = mBottom;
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

	/**
	 * Center by integer halving: x=10, width=5 gives 12.
	 */
	public int getXW(){
		return x + width/2;
	}
	public int getYH(){
		return y + height/2;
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
