/*
 * Carries one integer count of gold coins from the pre-save response.
 */
package com.weldano.hxyxt.model.api;

/**
 * 预保存问题：提问人可用来悬赏的金币
 */
public class AskPreSaveQuestionApiResponse extends ApiResponse {

    private int goldCoins;

    public int getGoldCoins() {
        return goldCoins;
    }
}
