/*
 * States of an AsyncHttpRequest; run accepts only READY, so each request runs once.
 */
package unnamed;

public enum RequestState {
	READY,
	RUNNING,
	FINISHED
}
