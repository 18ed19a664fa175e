/*
 * Shows the title menu with three centred buttons that lead to SubMenu, Rank and Help. Each click
 * only records a code in state. update(), run after each draw, switches to the matching screen and
 * resets the code.
 */
package net.quamevia.cyjl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class MainMenu implements Screen {
	/**
	 * 1 SubMenu, 4 Rank, 5 Help; any other value does nothing.
	 */
	private int state = 0;
	JLGame game;
	//建立UI界面
	private Image background;
	private Button start;
	private Button rank;
	private Button help;
	public MainMenu(final JLGame game){
		this.game = game;
		background = new Image(JLGame.SKIN.getDrawable("main-menu"));//背景图片
		background.setBounds(0, 0, 480, 854);
		start = new Button(JLGame.SKIN,"start");
		// 480/2-240/2 = 120 centres the 240-wide button; the three buttons sit 90 units apart at y
		// 300, 210 and 120.
		start.setBounds(480/2-240/2, 300, 240, 60);
		start.addListener(new ClickListener(){//开始界面启动游戏
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 1;
			}
		});
		rank = new Button(JLGame.SKIN,"rank");
		rank.setBounds(480/2-240/2, 210, 240, 60);
		rank.addListener(new ClickListener(){//进入排行界面
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 4;
			}
		});
		help = new Button(JLGame.SKIN,"help");
		help.setBounds(480/2-240/2, 120, 240, 60);
		help.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 5;//进入帮助界面
			}
		});
	}
	public void update(){
		switch(state){
		case 1:
			// setScreen hides this screen, whose dispose() clears the shared stage, and then shows
			// the new screen, which adds its own actors.
			game.setScreen(new SubMenu(game));
			break;
		case 4:
			game.setScreen(new Rank(game));
			break;
		case 5:
			game.setScreen(new Help(game));
			break;
		}
		state = 0;
	}
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//清屏恢复背景颜色
		game.stage.act(Gdx.graphics.getDeltaTime());//控制舞台更新键盘与精灵帧的运动状态
		try {
			// Holds each frame for about 83 ms before the stage is drawn and the state is handled.
			Thread.sleep((long) (83-Gdx.graphics.getDeltaTime()));
			//进程等待约83毫秒，以避免系统能量负载过高
		} catch (InterruptedException e) {
			e.printStackTrace();
		}  
		game.stage.draw();//绘制舞台内所有可见的Actor
		update();
	}
	@Override
	public void show() {
		// 舞台设置为输入处理信号源
		Gdx.input.setInputProcessor(game.stage);
		// 截取手机返回键信号
		Gdx.input.setCatchBackKey(true);
		// 使用特定的组件进行布局
		game.stage.addActor(background);
		game.stage.addActor(start);
		game.stage.addActor(rank);
		game.stage.addActor(help);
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
		game.stage.clear();
		System.gc();
	}
}
