/*
 * Reply whose DataBean holds a success flag, two int counters and an int type.
 */
package com.zalvodex.acuraapisdk.dto.Response;

import com.zalvodex.acuraapisdk.dto.base.RequestDTO;

// PIN check result; on failure the attempts and time left.
public class PinCheckResponse extends RequestDTO<PinCheckResponse.DataBean> {
    public static class DataBean {
        private boolean success;
        private int leftnum;
        /**
         * leftnum, lefttime and type all read 0 when never set, since int fields default to zero,
         * so a value of 0 is ambiguous.
         */
        private int lefttime;
        private int type;

        public boolean isSuccess() {
            return success;
        }

        public int getLeftnum() {
            return leftnum;
        }

        public int getLefttime() {
            return lefttime;
        }

        public int getType() {
            return type;
        }
    }
}
