package com.solbenor.shoppingguide.page.footprint;

import android.app.Activity;

public class BrowseGoodsActivity extends Activity {
}
