/*
 * Shows the ten-row score table stored by Save, and returns to the main menu on the back button or
 * the device back key. The constructor calls new Save() to reload the static table from
 * preferences. It builds a date label and a score label for each row, and picks an up or down
 * arrow for the row at Save.place. show() puts these actors on the game's shared stage, and
 * render() acts, draws and calls update(), which turns state 1 into a screen switch.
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

public class Rank implements Screen {

	// 0:无操作 1：主菜单 2：置顶 3:置底
	private int state = 0;
	JLGame game;
	private Image background;
            
    private Color color;
	private Image up;
	private Image down;
	private Label[] rank;
	private Label[] score;
	private Button back;

	public Rank(final JLGame game) {
		this.game = game;
		new Save();
		
		background = new Image(JLGame.SKIN.getDrawable("rank-table"));
		background.setBounds(0, 0, 480, 854);

		color = new Color(0.52f, 0.18f, 0.18f, 1.0f);

		up = new Image(JLGame.SKIN.getDrawable("up"));
		down = new Image(JLGame.SKIN.getDrawable("down"));
		// The arrow appears only when the row at place has a year other than the 0000 placeholder,
		// meaning a stored result has filled it. Its y of place*59+115 sits 15 above that row's
		// labels, so place 9 gives 646.
		if (Save.rank[Save.place][0].compareTo("0000") != 0) {
			if (Save.updown) {
				up.setBounds(420, Save.place * 59 + 115, 30, 30);
				state = 2;
			} else {
				down.setBounds(420, Save.place * 59 + 115, 30, 30);
				state = 3;
			}
		}
		rank = new Label[10];
		for (int i = 0; i < 10; i++) {
			rank[i] = new Label(Save.rank[i][1], JLGame.SKIN, "sys-font",
					color);
			// Rows stack upward from y 100 in steps of 59 because the stage's y axis points up, so
			// index 9, the highest score, is drawn at the top (y 631).
			rank[i].setBounds(120, i * 59 + 100, 240, 60);
		}
		score = new Label[10];
		for (int i = 0; i < 10; i++) {
			score[i] = new Label(Save.rank[i][2], JLGame.SKIN, "sys-font",
					color);
			score[i].setBounds(360, i * 59 + 100, 240, 60);
		}

		back = new Button(JLGame.SKIN, "back");
		back.setBounds(350, 794, 120, 60);
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				state = 1;
			}
		});
	}

	public void update() {
		if (state == 1)
			game.setScreen(new MainMenu(game));
		// This reset also wipes the arrow choice 2 or 3, so show() must run before the first
		// render for the arrow to be added.
		state = 0;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		game.stage.act(Gdx.graphics.getDeltaTime());
		try {
			Thread.sleep((long) (83 - Gdx.graphics.getDeltaTime()));
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		game.stage.draw();
		update();
		if (Gdx.input.isKeyPressed(Keys.BACK))
			state =1 ;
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
		game.stage.addActor(back);
		if (state == 2)
			game.stage.addActor(up);
		if (state == 3)
			game.stage.addActor(down);
		for (int i = 0; i < 10; i++)
			game.stage.addActor(rank[i]);
		for (int i = 0; i < 10; i++)
			game.stage.addActor(score[i]);
		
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
