// Stand-in for the web-agent library (package web.agent): the handle a chrome client gets from
// the web agent it serves. No member of it is called.
package web.agent;

public interface AgentDelegate {
}
