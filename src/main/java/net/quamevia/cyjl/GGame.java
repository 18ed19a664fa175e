/*
 * Runs the untimed practice mode of the same tile puzzle and tracks which Font.FONTSTR rows have
 * ever been solved. Taps fill the three blanks after Utils.shouzi, and a completed string that
 * equals some row's column 2 sets state 2. update() then marks that row in Save.checkedint, raises
 * Save.checkednum once per new row and deals a new board. Leaving by the back button or the back
 * key writes both values to Save.save before returning to MainMenu.
 */
package net.quamevia.cyjl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.text.DecimalFormat;

public class GGame implements Screen {
	private int index;//记录成语索引值
	private char[] check = {'1','0','0','0'};//记录所填字
	/**
	 * 0 idle, 1 save and leave, 2 idiom matched; cleared at the end of update().
	 */
	private int state = 0;//控制游戏状态
	private String savetemp = "";
	JLGame game;
	private Image background;//背景图片
	private Image title;//标题
	private Button back;//退出按钮
	private Color color;//建立文字颜色
	private DecimalFormat df;
	private String score;
	private Label board;//已完成数
	Utils utils;//获取成语
	private char[] tile;//存放文字的瓷砖
	private Label[] word;//存放生成的字
	private TextButton[] button;//存放瓷砖
	public GGame(JLGame game){
		this.game = game;
		// Only Save's static fields are used in this screen; this instance is not kept.
		new Save();
		background = new Image(JLGame.SKIN.getDrawable("game-table"));
		background.setBounds(0, 0, 480, 854);
		title = new Image(JLGame.SKIN.getDrawable("game-title-1"));
		title.setBounds(0, 817-736, 480, 60);
		back = new Button(JLGame.SKIN,"back");
		back.setBounds(480-120-10, 817-736, 120, 60);
		back.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 1;
			}
		});
		color = new Color(0.52f, 0.18f, 0.18f, 1);//设定文字颜色RGBA
		//建立UI界面
		df = new DecimalFormat("##0.00");
		// Solved count and its share of all rows: with 15 of 300 rows solved, 15*1.0/300*100 = 5.0
		// formats as "15(5.00%)". The 1.0 keeps the division in floating point.
		score = Save.checkednum+"("+df.format(Save.checkednum*1.0/Font.FONTSTR.length*100)+"%)";
		board = new Label(score, JLGame.SKIN, "sys-font", color);
		board.setBounds(10+132, 817-736, 60, 60);
		utils = new Utils();
		tile = utils.setTile().toCharArray();//获取一组文字
		word = new Label[4];//产生生成的成语四字
		word[0] = new Label(Utils.shouzi+"", JLGame.SKIN, "game-font", 	Color.RED);
		word[0].setBounds(24, 913-169, 100, 100);
		word[0].setFontScale(1.5f);
		check[0] = Utils.shouzi;
		for(int i=1;i<4;i++){
			word[i] = new Label("", JLGame.SKIN, "game-font", 	Color.BLACK);
			word[i].setBounds(i*120+24, 913-169, 100, 100);
			word[i].setFontScale(1.5f);
			word[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					Label lb = (Label)event.getListenerActor();//获取当前控制的组件
					lb.setText("");
					for(int j=1;j<4;j++){
						if(lb.equals(word[j])){
							check[j] = '0';
						}
					}
				}
			});
		}
		button = new TextButton[30];//产生瓷砖
		for(int i=0;i<30;i++){
			button[i] = new TextButton(tile[i]+"", JLGame.SKIN);
			//舍弃第一个字，保持排列始终高低不变
			button[i].setBounds((i%5)*88+22, 681-56-(i/5)*92, 80, 80);
			button[i].addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y){
					TextButton tb = (TextButton)event.getListenerActor();
					boolean flag = true;
					// Fills slot 1 or slot 2 if it is empty, otherwise overwrites slot 3.
					if(check[1]=='0'&&flag){
						word[1].setText(tb.getText());
						flag = false;
						check[1] = tb.getText().charAt(0);
					}
					if(check[2]=='0'&&flag){
						word[2].setText(tb.getText());
						flag = false;
						check[2] = tb.getText().charAt(0);
					}
					if(flag){
						word[3].setText(tb.getText());
						flag = false;
						check[3] = tb.getText().charAt(0);
					}
					String checked = check[0]+""+check[1]+""+check[2]+""+check[3];
					// All rows are tried; with several matches the last index wins.
					for(int i=0;i<Font.FONTSTR.length;i++){
						if(checked.compareTo(Font.FONTSTR[i][2])==0){
							index = i;
							state = 2;
						}
					}
				}
			});
		}
	}
	public void restart(){//重新开始一局游戏
		utils.init();
		// reSet is called with false here, and its string is split straight into the 30 tiles.
		tile = utils.reSet(index, false).toCharArray();
		for(int i=0;i<30;i++){
			button[i].setText(tile[i]+"");
		}
		word[0].setText(Utils.shouzi+"");
		check[0] = Utils.shouzi;
		for(int i=1;i<4;i++){
			word[i].setText("");
			word[i].setStyle(new LabelStyle(JLGame.SKIN.getFont("game-font"), Color.BLACK));
			check[i] = '0';
		}
		System.gc();//清除
	}
	public void update(){
		if(state == 1){
			// Each flag is appended as its digits in array order, giving one character per 0 or 1
			// flag.
			for(int i=0;i<Save.checkedint.length;i++){
				savetemp += Save.checkedint[i];
			}
			Save.save.putString("checked", savetemp);
			Save.save.putInteger("num", Save.checkednum);
			// flush writes the preferences out before the screen changes.
			Save.save.flush();
			game.setScreen(new MainMenu(game));
		}
		if(state == 2){
			// A row solved earlier leaves the count unchanged, but a new board is still dealt.
			if(Save.checkedint[index] == 0){
				Save.checkedint[index] = 1;
				Save.checkednum++;
				score = Save.checkednum+"("+df.format(Save.checkednum*1.0/Font.FONTSTR.length*100)+"%)";
				board.setText(score);
			}
			restart();
		}
		state = 0;
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//清屏恢复背景颜色
		game.stage.act(Gdx.graphics.getDeltaTime());//控制舞台更新键盘与精灵帧的运动状态
		try {
			Thread.sleep((long) (83-Gdx.graphics.getDeltaTime()));
			//进程等待约83毫秒，以避免系统能量负载过高
		} catch (InterruptedException e) {
			e.printStackTrace();
		}  
		game.stage.draw();//绘制舞台内所有可见的Actor
		update();
		// The key only sets state 1; the save and the screen change happen in update() on the next
		// frame.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			state = 1;
	    }
	}
	@Override
	public void show() {
		// 舞台设置为输入处理信号源
		Gdx.input.setInputProcessor(game.stage);
		// 截取手机返回键信号
		Gdx.input.setCatchBackKey(true);

		game.stage.addActor(background);
		for(int i=0;i<30;i++){
			game.stage.addActor(button[i]);
		}
		for(int i=0;i<4;i++){
			game.stage.addActor(word[i]);
		}
		game.stage.addActor(title);
		game.stage.addActor(back);
		game.stage.addActor(board);
	}
	@Override
	public void hide() {
		dispose();
	}
	@Override
	public void resize(int width, int height) {
		// 获取UI的视图组件并更新
		game.stage.getViewport().update(width, height, false);
	}
	@Override
	public void pause() {}
	@Override
	public void resume() {}
	@Override
	public void dispose() {
		// Called from hide(), which clears the shared stage for the next screen.
		game.stage.clear();
		System.gc();
	}
}
