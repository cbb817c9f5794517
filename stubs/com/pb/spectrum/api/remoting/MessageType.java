// Stand-in for the host platform's remoting: how messages reach a remote bean.
package com.pb.spectrum.api.remoting;

public enum MessageType {
	PointToPoint
}
