package com.nearme.instant.router.callback;

/** Receives the outcome of an instant-app request: code 1 on success, -8 with the error's message. */
public interface Callback {

    void onResponse(Response response);

    class Response {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
