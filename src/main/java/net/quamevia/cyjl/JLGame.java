/*
 * Loads the two bitmap fonts and the UI skin into static fields that every screen reads. It then
 * creates one stage that all screens share and opens MainMenu.
 */
package net.quamevia.cyjl;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class JLGame extends Game {
	public static BitmapFont FONT;//字体输出
	public static Skin SKIN;//皮肤样式
	public static BitmapFont SYSFONT;//字体输出
	public Stage stage;//声明舞台变量
	@Override
	public void create () {
		//引入字体文件，生成皮肤样式
		FONT = new BitmapFont(Gdx.files.internal("font/font.fnt"),
				Gdx.files.internal("font/font.png"), false);//引入字体文件
		SYSFONT = new BitmapFont(Gdx.files.internal("font/sys.fnt"),
				Gdx.files.internal("font/sys.png"), false);
		SKIN = new Skin();//初始化皮肤
		SKIN.addRegions(new TextureAtlas(Gdx.files.internal("skin/uiskin.atlas")));
		SKIN.addRegions(new TextureAtlas(Gdx.files.internal("skin/cyjl.atlas")));
		// The fonts are registered under these names before the JSON is loaded, so its styles can
		// refer to them by name.
		SKIN.add("game-font",FONT);
		SKIN.add("sys-font",SYSFONT);
		SKIN.load(Gdx.files.internal("skin/cyjl.json"));//引入json配置文件生产皮肤样式
		// StretchViewport scales this fixed 480x854 space to any window, so every screen lays out
		// in these coordinates.
		stage = new Stage(new StretchViewport(480,854));//初始化舞台为480*854
		//设置显示默认界面
		setScreen(new MainMenu(this));
	}

	@Override
	public void render () {
		super.render();
	}
}
