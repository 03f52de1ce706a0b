package com.torlanex.jlongg.main.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torlanex.jlongg.main.application.UclientApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the customer-service web chat (CustomerServiceImActivity) with the page the user came from
 * and any extra parameters as the query of the service page.
 */
public class CustomerServiceUtil {
    /** The customer-service chat page. */
    public static final String CUSTOMER_SERVICE_URL = "https://h5.app.example/customer/service";

    /** Parameters for a visit coming from page (a MarKat page path such as "/find/work"). */
    public static HashMap<String, String> getParameterData(String page) {
        HashMap<String, String> data = new HashMap<>();
        data.put("forward", page == null ? "" : page);
        return data;
    }

    public static void startCustomerService(HashMap<String, String> data) {
        Uri.Builder builder = Uri.parse(CUSTOMER_SERVICE_URL).buildUpon();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Activity top = UclientApplication.getInstance() == null ? null : UclientApplication.getInstance().getTopActivity();
        Context context = top != null ? top : UclientApplication.getInstance();
        Intent intent = new Intent(context, CustomerServiceImActivity.class);
        intent.putExtra("url", builder.build().toString());
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
