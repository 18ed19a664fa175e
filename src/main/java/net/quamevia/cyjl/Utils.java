package net.quamevia.cyjl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Deals the tiles of one idiom from Font.FONTSTR: its first character becomes shouzi, and its
 * other three are shuffled among 27 characters of other idioms. reSet follows the chain.
 */
public class Utils {
	static char shouzi;//首字，玩家接着它完成成语
	private Random random = new Random();
	private ArrayList<Character> tiles = new ArrayList<Character>();//本局的瓷砖

	public Utils(){
		new Font();//填充成语表
	}
	public String setTile(){//随机发一组文字
		return deal(random.nextInt(Font.FONTSTR.length));
	}
	public String reSet(int index, boolean challenge){
		// 首音节等于所成成语尾音节的行都可以接龙，表内并非有序，所以逐行查找
		ArrayList<Integer> next = new ArrayList<Integer>();
		for(int i=0;i<Font.FONTSTR.length;i++){
			if(Font.FONTSTR[i][0].equals(Font.FONTSTR[index][1]))
				next.add(i);
		}
		if(next.isEmpty())
			return challenge ? "gameover" : setTile();
		return deal(next.get(random.nextInt(next.size())));
	}
	public void init(){//清除上一局的瓷砖
		tiles.clear();
	}
	private String deal(int row){
		String cy = Font.FONTSTR[row][2];
		shouzi = cy.charAt(0);
		for(int i=1;i<4;i++)
			tiles.add(cy.charAt(i));
		while(tiles.size()<30){
			int other = random.nextInt(Font.FONTSTR.length);
			if(other != row)
				tiles.add(Font.FONTSTR[other][2].charAt(random.nextInt(4)));
		}
		Collections.shuffle(tiles, random);
		String tile = "";
		for(char c : tiles)
			tile += c;
		return tile;
	}
}
