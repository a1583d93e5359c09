// Stand-in for UMeng's share-board platform entry; the app only keeps these in a list.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
