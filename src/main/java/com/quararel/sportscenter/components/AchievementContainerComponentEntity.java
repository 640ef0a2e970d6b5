/*
 * Builds one achievement row from a background sprite, lock and icon sprites, and title and
 * description texts. The background is enlarged and gets all four pieces as children, and then it
 * is attached to this entity, so moving this entity moves the whole row. The lock and icon start
 * hidden, so code holding this row has to show whichever one applies through the public mLock and
 * mIcon fields.
 */
package com.quararel.sportscenter.components;

import CustomClasses.CustomEntity;
import CustomClasses.CustomSprite;

import android.opengl.GLES20;

import com.quararel.sportscenter.ApplicationController;

import org.andengine.entity.text.Text;

public class AchievementContainerComponentEntity extends CustomEntity {


    CustomSprite mComponentBg;
    Text mTextAchievementTitle, mTextAchievementDescription;
    public CustomSprite mLock, mIcon;

    public AchievementContainerComponentEntity(CustomSprite pComponentBg, CustomSprite pLock, CustomSprite pIcon, Text pTextAchievementTitle, Text pTextAchievementDescription) {

        mComponentBg = pComponentBg;
        mLock = pLock;
        mIcon = pIcon;
        mTextAchievementTitle = pTextAchievementTitle;
        mTextAchievementDescription = pTextAchievementDescription;

        // Set Sizes
        mComponentBg.setHeight(mComponentBg.getHeight() + ApplicationController.getInstance().getY(30f));
        // Width grows by 5% of itself, so a 200-wide background becomes 210; the line above adds a
        // screen-scaled 30 to the height, which gives the two text lines room.
        mComponentBg.setWidth(mComponentBg.getWidth() + mComponentBg.getWidth() * 0.05f);
        mTextAchievementTitle.setY(ApplicationController.getInstance().getY(10f));
        // The description starts where the title ends: the same scaled 10-unit top offset plus the
        // title's scaled height.
        mTextAchievementDescription.setY(ApplicationController.getInstance().getY(10f) + mTextAchievementTitle.getHeightScaled());

        // Attach Children
        mComponentBg.attachChild(mTextAchievementTitle);
        mComponentBg.attachChild(mTextAchievementDescription);
        mComponentBg.attachChild(mLock);
        mComponentBg.attachChild(mIcon);

        // Both sprites are attached hidden, so a new row shows neither a lock nor an icon until
        // one is made visible.
        mLock.setVisible(false);
        mIcon.setVisible(false);

        // Set Blend Function
        mComponentBg.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Attach Parent
        attachChild(mComponentBg);


    }
}
