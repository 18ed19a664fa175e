/*
 * Shows a fixed help picture with a back button; either the button or the device back key returns
 * to MainMenu.
 */
package net.quamevia.cyjl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Help implements Screen {
	private int state = 0;
	JLGame game;
	private Image background;
	private Button back;
	public Help(final JLGame game){
		this.game = game;
		//建立UI界面
		background = new Image(JLGame.SKIN.getDrawable("help-table"));
		background.setBounds(0, 0, 480, 854);
		back = new Button(JLGame.SKIN,"back");
		// Top-right corner of the 480x854 stage: x 350, y 794.
		back.setBounds(480-120-10, 854-60, 120, 60);
		back.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y){
				state = 1;
			}
		});
	}
	/**
	 * Runs after each draw: a tap sets state 1 during stage.act, and the screen switches here in
	 * the same frame.
	 */
	public void update(){
		if(state==1)
			game.setScreen(new MainMenu(game));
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
		// Set after update(), so the key takes effect on the following frame.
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
		game.stage.addActor(back);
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
		// Called from hide(). The stage is shared by all screens, so this removes the help actors
		// before MainMenu adds its own.
		game.stage.clear();
		System.gc();
	}
}
