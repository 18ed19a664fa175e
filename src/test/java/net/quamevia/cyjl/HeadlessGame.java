package net.quamevia.cyjl;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.stubbing.Answer;

/**
 * Runs JLGame on the headless backend as a launcher does, over a mocked GL. The tests act on the
 * render thread through on(), and press the phone's back key through a mocked input.
 */
public abstract class HeadlessGame {
	static JLGame game = new JLGame();
	static HeadlessApplication app;
	static Screen first;//create()显示的界面

	@BeforeClass
	public static void start() throws Exception {
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> ok = call -> {
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		app = new HeadlessApplication(game);
		first = screen();
	}

	@Before
	public void mainMenu() throws Exception {
		on(() -> {
			Save.save.clear();
			Save.save.flush();
			game.setScreen(new MainMenu(game));
			return null;
		});
	}

	static <T> T on(Callable<T> job) throws Exception {
		FutureTask<T> task = new FutureTask<T>(job);
		app.postRunnable(task);
		return task.get(10, TimeUnit.SECONDS);
	}

	static void frames(int n) throws Exception {
		for (int i = 0; i <= n; i++)
			on(() -> null);
	}

	static Screen screen() throws Exception {
		return on(game::getScreen);
	}

	static Actor hit(float x, float y) throws Exception {
		return on(() -> game.stage.hit(x, y, true));
	}

	static String text(float x, float y) throws Exception {
		return on(() -> ((Label) game.stage.hit(x, y, true)).getText().toString());
	}

	// touchDown and touchUp at a point of the stage, then one frame for update() to act
	static void click(float x, float y) throws Exception {
		on(() -> {
			Actor actor = game.stage.hit(x, y, true);
			for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
				InputEvent event = new InputEvent();
				event.setType(type);
				event.setStage(game.stage);
				event.setStageX(x);
				event.setStageY(y);
				actor.fire(event);
			}
			return null;
		});
		frames(1);
	}

	static void pressBack(int frames) throws Exception {
		Input back = mock(Input.class);
		when(back.isKeyPressed(Input.Keys.BACK)).thenReturn(true);
		Gdx.input = back;
		frames(frames);
		Gdx.input = app.getInput();
	}

	static String tiles() throws Exception {
		return on(() -> {
			String tiles = "";
			for (Actor actor : game.stage.getActors())
				if (actor instanceof TextButton)
					tiles += ((TextButton) actor).getText();
			return tiles;
		});
	}

	// clicks the tiles of an idiom's last three characters, as a player would
	static void play(String idiom) throws Exception {
		for (int i = 1; i < 4; i++)
			tile(idiom.charAt(i));
	}

	static void tile(char c) throws Exception {
		Actor tile = on(() -> {
			for (Actor actor : game.stage.getActors())
				if (actor instanceof TextButton && ((TextButton) actor).getText().charAt(0) == c)
					return actor;
			return null;
		});
		click(tile.getX() + 40, tile.getY() + 40);
	}

	// an idiom of the table that shouzi and the dealt tiles complete
	static String answer(String tiles) {
		for (String[] row : Font.FONTSTR) {
			String idiom = row[2];
			if (idiom.charAt(0) == Utils.shouzi && tiles.indexOf(idiom.charAt(1)) >= 0
					&& tiles.indexOf(idiom.charAt(2)) >= 0 && tiles.indexOf(idiom.charAt(3)) >= 0)
				return idiom;
		}
		return null;
	}

	// the row that a completed idiom stands for: the games keep the last one that matches
	static int row(String idiom) {
		int index = -1;
		for (int i = 0; i < Font.FONTSTR.length; i++)
			if (Font.FONTSTR[i][2].equals(idiom))
				index = i;
		return index;
	}

	// the head characters that may follow a row in the chain
	static String heads(int index) {
		String heads = "";
		for (String[] row : Font.FONTSTR)
			if (row[0].equals(Font.FONTSTR[index][1]))
				heads += row[2].charAt(0);
		return heads;
	}
}
