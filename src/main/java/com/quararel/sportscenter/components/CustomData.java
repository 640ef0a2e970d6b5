package com.quararel.sportscenter.components;

import java.io.Serializable;

/**
 * Data holder for MCQs and achievements.
 */
public class CustomData implements Serializable {

    /**
     * Holds either an MCQ or an achievement; each constructor fills only its own fields and leaves
     * the rest null or 0.
     */
    public String mMcqAnswer;

    // For MCQ's
    public String mMcqOptionA, mMcqOptionB, mMcqOptionC, mMcqOptionD;

    // For Achievements
    public String mAchievementTitle;
    public int mAchievementRequirement;
    public String mAchievementDescription;

    public CustomData(String pMcqOptionA, String pMcqOptionB, String pMcqOptionC, String pMcqOptionD, String mcqAnswer) {
        this.mMcqOptionA = pMcqOptionA;
        this.mMcqOptionB = pMcqOptionB;
        this.mMcqOptionC = pMcqOptionC;
        this.mMcqOptionD = pMcqOptionD;
        this.mMcqAnswer = mcqAnswer;
    }

    /**
     * Only the answer is set here; the four options stay null.
     */
    public CustomData(String mcqAnswer) {
        this.mMcqAnswer = mcqAnswer;
    }

    public CustomData(String mAchievementTitle, int mAchievementRequirement, String mAchievementDescription) {
        this.mAchievementTitle = mAchievementTitle;
        this.mAchievementRequirement = mAchievementRequirement;
        this.mAchievementDescription = mAchievementDescription;
    }
}
