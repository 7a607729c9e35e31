package cn.uc.paysdk.face.commons;

/**
 * An error of the pay SDK, as CommonVars.initVars returns it.
 */
public class SDKError {
}
