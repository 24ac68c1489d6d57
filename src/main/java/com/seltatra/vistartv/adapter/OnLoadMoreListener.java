/*
 * Single-method callback; implementers handle onLoadMore, which takes no arguments and returns
 * nothing.
 */
package com.seltatra.vistartv.adapter;

public interface OnLoadMoreListener {
	  void onLoadMore();
	}
