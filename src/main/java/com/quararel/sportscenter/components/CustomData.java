/*
 * Serializable holder used three ways: a multiple-choice question's four options with its answer,
 * an answer alone, or an achievement's title, numeric requirement and description. Each
 * constructor fills only its own group of fields and leaves the rest null or zero.
 */
package com.quararel.sportscenter.components;

import java.io.Serializable;

/**
 * Data holder for MCQs and achievements.
 */
public class CustomData implements Serializable {

    /**
     * Set by both question constructors; stays null for achievement data.
     */
    public String mMcqAnswer;

    // For MCQ's
    public String mMcqOptionA, mMcqOptionB, mMcqOptionC, mMcqOptionD;

    // For Achievements
    public String mAchievementTitle;
    /**
     * Stays 0 when a question constructor is used.
     */
    public int mAchievementRequirement;
    public String mAchievementDescription;

    public CustomData(String pMcqOptionA, String pMcqOptionB, String pMcqOptionC, String pMcqOptionD, String pMcqAnswer) {
        this.mMcqOptionA = pMcqOptionA;
        this.mMcqOptionB = pMcqOptionB;
        this.mMcqOptionC = pMcqOptionC;
        this.mMcqOptionD = pMcqOptionD;
        this.mMcqAnswer = pMcqAnswer;
    }

    public CustomData(String pMcqAnswer) {
        this.mMcqAnswer = pMcqAnswer;
    }

    public CustomData(String pAchievementTitle, int pAchievementRequirement, String pAchievementDescription) {
        this.mAchievementTitle = pAchievementTitle;
        this.mAchievementRequirement = pAchievementRequirement;
        this.mAchievementDescription = pAchievementDescription;
    }
}
