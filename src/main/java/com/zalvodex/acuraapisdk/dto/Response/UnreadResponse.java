/*
 * Unread count response; its payload class UnreadData exposes one int count through getData().
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

public class UnreadResponse extends RequestDTO<UnreadResponse.UnreadData> {
    public static class UnreadData {
        private int count;

        public int getCount() {
            return count;
        }
    }
}
