/*
 * Extends ItemClass with an item name, a description, an hp maximum, tansaku, sansaku and seechar,
 * each behind a plain setter and getter. The motion, counter and timer logic is inherited
 * unchanged. setDbkName, ran and sys repeat the bodies of the ItemClass versions.
 */
package run;

public class NamiItemClass extends ItemClass{

	String itemName = "";
	String itemSetumei = "";
	int hp = 0;
	int tansaku = 0;
	int sansaku = 0;
	/**
	 * Starts at -1 until setSeeChar is called.
	 */
	int seechar = -1;

	public void setSetumei(String s){
		itemSetumei = s;
	}
	public String getSetumei(){
		return itemSetumei;
	}

	public void setName(String s){
		itemName = s;
	}
	public String getName(){
		return itemName;
	}

	public void setHpMax(int i){
		hp = i;
	}
	public int getHpMax(){
		return hp;
	}

	public void setTansaku(int i){
		tansaku = i;
	}
	public int getTansaku(){
		return tansaku;
	}

	public void setSansaku(int i){
		sansaku = i;
	}
	public int getSansaku(){
		return sansaku;
	}

	public void setSeeChar(int i){
		seechar = i;
	}
	public int getSeeChar(){
		return seechar;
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
