/*
 * Transition scene with no layers of its own; other scenes show it and attach timers and fades to
 * it, and its empty back handler ignores the back key during transitions.
 */
package com.quararel.sportscenter;

import CustomClasses.CustomScene;

import org.andengine.entity.sprite.Sprite;

@SuppressWarnings("deprecation")
public class SceneLoading extends CustomScene {
	public Sprite loadingBackground;
	ApplicationController appController = ApplicationController.getInstance();

	@Override
	public void onBackPressed() {
	}

	@Override
	public void initializeLayers() {
	}

	@Override
	public void initializeLayersComponents() {
	}

	@Override
	public void populateLayers() {
	}

	@Override
	public void attachLayers() {
	}

}
