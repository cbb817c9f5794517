/*
 * Remote-exposed contract, registered under a fixed bean name, that asks the culture runtime to
 * refresh, reporting failures as OpenParserException.
 */
package com.g1.component.datasight.openparser.runtime;

import com.g1.component.openparser.OpenParserException;
import com.pb.spectrum.api.remoting.RemoteManager;

@RemoteManager(beanName = "OpenParserCultureRuntimeManager")
public interface CultureRuntimePublisher {
	public void refresh() throws OpenParserException;
}
