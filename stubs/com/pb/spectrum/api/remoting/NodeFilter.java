// Stand-in for the host platform's remoting: the kind of node a remote bean runs on.
package com.pb.spectrum.api.remoting;

public enum NodeFilter {
	Configuration
}
