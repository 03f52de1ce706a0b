package com.torlanex.jlongg.main.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lidroid.xutils.exception.HttpException;
import com.torlanex.jlongg.main.activity.PlainPageActivity;
import com.torlanex.jlongg.main.util.RequestParamsToken;
import com.torlanex.jlongg.main.util.request.CommonHttpRequest;

import java.util.List;

/**
 * The user's orders (我的订单), newest first: order number, pay channel and whether it is paid.
 */
public class MyOrderListActivity extends PlainPageActivity {

    /** One order as the server lists it. */
    public static class Order {
        public String order_sn;
        public int pay_status;
        public String pay_type;
    }

    public static void actionStart(Activity activity) {
        activity.startActivity(new Intent(activity, MyOrderListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("我的订单");
        CommonHttpRequest.commonRequest(this, "https://api.app.example/service/payment/order-list", Order.class,
                CommonHttpRequest.ARRAY, RequestParamsToken.getExpandRequestParams(this), true,
                new CommonHttpRequest.CommonRequestCallBack<List<Order>>() {
                    @Override
                    public void onSuccess(List<Order> orders) {
                        if (orders == null || orders.isEmpty()) {
                            addLine("暂无订单");
                            return;
                        }
                        for (Order order : orders) {
                            addLine("订单号：" + order.order_sn + "\n" + (order.pay_status == 1 ? "已支付" : "待支付")
                                    + payWay(order.pay_type));
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errormsg) {
                        addLine("订单加载失败");
                    }
                });
    }

    /** Pay channels as the pay dialogs number them: 1 WeChat, 2 Alipay. */
    private static String payWay(String payType) {
        if ("1".equals(payType)) {
            return "　微信支付";
        }
        if ("2".equals(payType)) {
            return "　支付宝支付";
        }
        return "";
    }
}
