/*
 * Logs one line when the OSGi framework starts this bundle and another when it stops it; neither
 * call registers services or keeps any state.
 */
package com.jalnevel.services;

import org.apache.log4j.Logger;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {

    /**
     * Instance field, so each Activator gets its logger at construction and start and stop share
     * it.
     */
    Logger logger = Logger.getLogger(Activator.class);
    
    @Override
    public void start(BundleContext context) throws Exception {
    	logger.info("----> Activating bundle: Lower48 Services <----");
    }

    @Override
    public void stop(BundleContext context) throws Exception {
    	logger.info("----> Stopping bundle: Lower48 Services <----");
    }

}
