// Stand-in for the B4A library AppCompat's ACSearchView: the app only declares one.
package de.amberhome.objects.appcompat;

public class ACSearchViewWrapper {
}
