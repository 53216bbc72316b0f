/*
 * Sends one chat-comment request for a boss id and only logs the outcome; the caller gets no
 * result back.
 */
package com.mitera.directhires.utils;

import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.callback.ActionResponse;
import net.callback.ApiCallback;
import net.api.ChatCommentRequest;

public class ChatCommentSender {
    public static final String TAG = "q";

    public static void sendChatComment(long bossId) {
        ChatCommentRequest chatComment = new ChatCommentRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onFailed(ErrorReason reason) {
                Logger.error(TAG , "请求发送  聊天评论 失败，原因="+reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                // When data or its resp is null, nothing is logged.
                if(data != null && data.resp != null){
                  Logger.info(TAG , "请求发送  聊天评论 成功，"+data.resp.toString() );

                }
            }

            @Override
            public void onComplete() {
            }

        });
        // bossId is assigned after the request object is built but before execute, which is the
        // point by which it must be set.
        chatComment.bossId = bossId;
        HttpExecutor.execute(chatComment);
    }
}
