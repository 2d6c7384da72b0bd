/*
 * Payment settings: the secret passed to GameCenterSDK.init, and parallel arrays where index i
 * gives one item's price, coin count and label.
 */
package com.valnoto.yykcmnkcjs.nearme.gamecenter;

public class PayConfig {
    /**当OPPO支付平台申请到APP_SECRET，请修改成您自己的参数*/
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final int GOODS_PRICE[] = {1,5,10,30,50,100,10};
    public static final int GOODS_COIN_NUM[] = {100,588,1288,4288,7388,18888,1288};
    public static final String GOODS_INFO[] = {"充值100金币", "充值588金币", "充值1288金币", "充值4288金币", "充值7388金币","充值18888金币","解锁关卡"};
}
