// Stand-in for the LayaAir engine, which can't be had here: the proxy type that the app hands it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
