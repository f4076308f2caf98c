package com.solbenor.shoppingguide.page.detail;

import android.app.Activity;

public class GoodsDetailActivity extends Activity {
}
