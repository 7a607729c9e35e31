/*
 * Application subclass of the SDK's HuoUnionApplication that adds no behavior.
 */
package demo;

import com.huosdk.huounion.sdk.HuoUnionApplication;

public class XgApplication extends HuoUnionApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
