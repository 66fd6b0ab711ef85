package com.braravio.datafactory.base;

/** The base of screens that set their own content view (splash, navigation host). */
public class BaseActivity extends BaseBaseActivity {
}
