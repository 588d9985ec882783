/* Stand-in for NetEase NIM UI kit's NimDemoLocationProvider (no vendor source recalled): the location
 * provider the app hands the kit. The stand-in's chat screen sends text only, so it asks nothing of it. */
package com.netease.nim.uikit.api.model.session;

public class NimDemoLocationProvider {
}
