// Stand-in for the HuoUnion game SDK (a sign-in and billing service that can't be had here).
package com.huosdk.huounion.sdk;

import android.app.Application;

public class HuoUnionApplication extends Application {
}
