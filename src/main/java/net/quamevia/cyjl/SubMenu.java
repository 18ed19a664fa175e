/*
 * Shows the mode-choice menu: one button starts the normal game, and another replaces both mode
 * buttons with a dialog that explains the timed challenge and offers start and back buttons. Click
 * listeners and the device back key only set state. render() acts, draws and then calls update(),
 * which turns that code into a stage change or a new screen and resets state to 0. All screens
 * share game.stage, so show() adds this menu's actors and hide() clears them all.
 */
package net.quamevia.cyjl;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class SubMenu implements Screen {

	// 0:无操作 1:普通模式 2:限时模式
	// 3:开始限时模式 4：返回 5：主菜单
	private int state = 0;
	JLGame game;
	private Color color;
	private Image background;
	private Image dialog;
	private Label help;
	private Button general;
	private Button challenge;
	private Button gamestart;
	private Button back;

	public SubMenu(final JLGame game) {
		this.game = game;
		color = new Color(0.52f, 0.18f, 0.18f, 1.0f);
		background = new Image(JLGame.SKIN.getDrawable("main-menu"));
		background.setBounds(0, 0, 480, 854);
		dialog = new Image(JLGame.SKIN.getDrawable("dialog"));
		dialog.setBounds(15, 297, 450, 260);

		// The help text describes the challenge as a 300-second limit to make as many chain moves
		// as possible.
		help = new Label("限时300秒挑战最多接龙次数", JLGame.SKIN,
				"sys-font", color);
		help.setBounds(77, 420, 180, 60);
		help.setFontScale(0.8f);

		general = new Button(JLGame.SKIN, "general");
		general.setBounds(120, 255, 240, 60);
		general.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = 1;
			}
		});

		challenge = new Button(JLGame.SKIN, "challenge");
		challenge.setBounds(120, 165, 240, 60);
		challenge.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = 2;
			}
		});

		gamestart = new Button(JLGame.SKIN, "gamestart");
		gamestart.setBounds(60, 315, 120, 60);
		gamestart.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = 3;
			}
		});

		back = new Button(JLGame.SKIN, "back");
		back.setBounds(300, 315, 120, 60);
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = 4;
			}
		});
	}

	public void update() {
		switch (state) {
		case 1: {
			game.setScreen(new GGame(game));
			break;
		}
		// The challenge choice rearranges the current stage instead of switching screens, and the
		// two mode buttons are removed so only the dialog's buttons can be clicked.
		case 2: {
			game.stage.addActor(dialog);
			game.stage.addActor(help);
			general.remove();
			challenge.remove();
			game.stage.addActor(gamestart);
			game.stage.addActor(back);
			break;
		}
		case 3: {
			game.setScreen(new CGame(game));
			break;
		}
		// Back builds a fresh SubMenu, whose show() adds the background and mode buttons again,
		// instead of undoing case 2 actor by actor.
		case 4: {
			game.setScreen(new SubMenu(game));
			break;
		}
		case 5: {
			game.setScreen(new MainMenu(game));
			break;
		}

		}
		state = 0;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.stage.act(Gdx.graphics.getDeltaTime());
		try {
			// Sleeps about 83 ms each frame, which holds rendering near the 12 frames a second
			// noted below.
			Thread.sleep((long) (83 - Gdx.graphics.getDeltaTime()));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}// fps=12
		game.stage.draw();
		update();
		if (Gdx.input.isKeyPressed(Keys.BACK))
			state = 5;
	}

	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width, height, false);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(game.stage);
		Gdx.input.setCatchBackKey(true);
		game.stage.addActor(background);
		game.stage.addActor(general);
		game.stage.addActor(challenge);
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		game.stage.clear();
		System.gc();
	}
}
