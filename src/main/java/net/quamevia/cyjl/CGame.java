/*
 * Runs a timed idiom-chain round. The player taps tiles to fill the three blanks after a fixed
 * first character. Each completed four-character string that equals column 2 of some Font.FONTSTR
 * row scores a point and deals a new board. Click listeners only set a state code; update(),
 * called from render() after drawing, acts on that code and then resets it. A separate Countdown
 * thread ticks a 300-second timer and posts label and state changes back to the render thread. The
 * round ends on timeout, on the back key, or when Utils.reSet returns "gameover"; the score then
 * goes to Save.Check and the end dialog appears.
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

public class CGame implements Screen {
	private int index;//记录所成成语索引值
	/**
	 * Slot 0 holds the first character and slots 1 to 3 the filled ones. '0' marks an empty slot,
	 * and slot 0 is replaced by Utils.shouzi in the constructor and on every restart.
	 */
	private char[] check = {'1','0','0','0'};//记录所填汉字
	/**
	 * 0 idle, 1 back to MainMenu, 2 to Rank, 3 game over, 4 idiom matched.
	 */
	private int state = 0;//控制游戏状态
	private int gamescore = 0;//本次挑战成绩
	/**
	 * Cleared by the back key, by a timeout or by a "gameover" deal. Once it is false the
	 * Countdown loop stops and the back key is ignored.
	 */
	private boolean run = true;//控制计时线程循环标志
	private String starttemp = "";//记录出正确成语
	JLGame game;
	Save csave;
	Thread countdown;
	private Color color;//建立文字颜色
	//建立UI界面
	private Image background;//背景图片
	private Image title;//标题
	private Image dialog;//结束窗口背景
	private Label help;//相关文字说明
	private Label score;//成绩显示
	private Button back;//退出按钮
	private Button rank;//排行按钮
	private Label time;//计时
	private Label board;//已完成数
	Utils utils;//获取成语
	private char[] tile;//存放文字的瓷砖
	private Label[] word;//存放生成的字
	private TextButton[] button;//存放瓷砖
	public CGame(JLGame game){
		this.game = game;
		csave = new Save();
		// The timer starts here, when the screen is built, not in show().
		countdown = new Thread(new Countdown());
		countdown.start();
		color = new Color(0.52f, 0.18f, 0.18f, 1);//设定文字颜色RGBA
		//建立UI界面
		background = new Image(JLGame.SKIN.getDrawable("game-table"));
		background.setBounds(0, 0, 480, 854);
		title = new Image(JLGame.SKIN.getDrawable("game-table-2"));
		title.setBounds(0, 817-736, 480, 60);
		dialog = new Image(JLGame.SKIN.getDrawable("dialog"));
		dialog.setBounds(15, 297, 450, 260);
		help = new Label("本次挑战成绩:", JLGame.SKIN, "sys-font", color);
		help.setBounds(77, 420, 180, 60);
		score = new Label(gamescore+"", JLGame.SKIN, "sys-font", Color.BLACK);
		score.setBounds(300, 420, 180, 60);
		back = new Button(JLGame.SKIN,"back");
		back.setBounds(60, 315, 120, 60);
		back.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 1;
			}
		});
		rank = new Button(JLGame.SKIN,"backrank");
		rank.setBounds(300, 315, 120, 60);
		rank.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 2;
			}
		});
		time = new Label("300", JLGame.SKIN, "sys-font", color);
		time.setBounds(160, 817-736, 60, 60);
		board = new Label(gamescore+"", JLGame.SKIN, "sys-font", color);
		board.setBounds(400, 817-736, 60, 60);
		utils = new Utils();
		// The loop below reads tile[0] to tile[29], so the string from setTile must hold at least
		// 30 characters.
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
			// word[0] gets no listener, so only the three filled slots can be cleared by tapping
			// them.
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
					// A tap fills slot 1 if it is empty, else slot 2 if it is empty, else it
					// overwrites slot 3.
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
					// Every row is compared, so if several rows match, the last one's index is
					// kept; scoring waits for update().
					for(int i=0;i<Font.FONTSTR.length;i++){
						if(checked.compareTo(Font.FONTSTR[i][2])==0){
							index = i;
							state = 4;
						}
					}
				}
			});
		}
	}
	public void restart(){//重新开始一局游戏
		utils.init();
		// reSet gets the index of the idiom just solved and returns either the tile characters or
		// "gameover".
		starttemp = utils.reSet(index, true);
		tile = starttemp.toCharArray();
		if(starttemp.compareTo("gameover")!=0){//防止排列产生错误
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
		} else {
			// Clearing run also ends the Countdown loop early, so its timeout branch never posts a
			// second game over.
			state = 3;
			run = false;
		}
		System.gc();//清除
	}
	public void update(){
		if(state == 1){
			game.setScreen(new MainMenu(game));
		}
		if(state == 2){
			game.setScreen(new Rank(game));
		}
		if(state == 4){
			gamescore++;//增加本轮分数
			board.setText(gamescore+"");
			score.setText(gamescore+"");
			restart();
		}
		// Checked after state 4, so a "gameover" deal made by restart() in the same call is
		// handled at once.
		if(state == 3){//游戏结束
			csave.Check(gamescore);//检查是否是最高分
			for(int i=0;i<30;i++){
				// The tiles and slots leave the stage so they cannot be tapped behind the dialog.
				button[i].remove();
			}
			for(int i=0;i<4;i++){
				word[i].remove();
			}
			game.stage.addActor(dialog);
			game.stage.addActor(help);
			game.stage.addActor(score);
			game.stage.addActor(rank);
			game.stage.addActor(back);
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
		// Checked after update(), so the game over it sets is acted on next frame; the run test
		// keeps a held key from firing again.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK) && run) {
			state = 3;
			run = false;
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
		game.stage.addActor(time);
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
		// hide() calls this, and the stage is shared by all screens, so leaving removes every
		// actor before the next screen's show() adds its own.
		game.stage.clear();
		System.gc();
	}
	public class Countdown implements Runnable{
		public void run(){
			int gametime = 300;//300秒游戏时间
			while(gametime>0&&run){
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				gametime--;
				final String left = gametime+"";
				// 标签与状态只在渲染线程中修改
				Gdx.app.postRunnable(() -> time.setText(left));
			}
			// Only a timeout reaches zero; an early stop leaves gametime above 0.
			if(gametime<=0){
				Gdx.app.postRunnable(() -> state = 3);
				run = false;
			}
		}
	}
}
