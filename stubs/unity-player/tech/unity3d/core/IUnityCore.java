// Stand-in for IUnityCore of the SUD SDK's downloadable Unity core (unity-dex.jar, not served by any registry and
// not present here): the interface its UnityCoreImpl is loaded under.
package tech.unity3d.core;

public interface IUnityCore {
    String getVersion();
}
