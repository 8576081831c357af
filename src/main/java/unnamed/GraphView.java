package unnamed;

import com.google.common.graph.ElementOrder;

import java.util.Set;

/**
 * Node and edge queries over a graph.
 *
 * @param <N> Node parameter type
 */
public interface GraphView<N> extends SuccessorsFunction<N>, PredecessorsFunction<N> {

  Set<N> adjacentNodes(N node);

  /** Returns the order of iteration for the elements of {@link #nodes()}. */
  ElementOrder<N> nodeOrder();

  /** Returns all nodes in this graph. */
  Set<N> nodes();

  /** Returns {@code true} if the edges in this graph are directed. */
  boolean isDirected();

  /** Returns {@code true} if this graph allows self-loops (edges that connect a node to itself). */
  boolean allowsSelfLoops();

  @Override
  Set<N> successorNodes(N node);

  @Override
  Set<N> predecessorNodes(N node);

  /** Returns all edges in this graph. */
  Set<EndpointPair<N>> edges();

  int degree(N node);

  /**
   * Returns {@code true} if there is an edge directly connecting {@code nodeU} to {@code nodeV}.
   */
  boolean hasEdgeConnecting(N nodeU, N nodeV);

  Set<EndpointPair<N>> incidentEdges(N node);

  int inDegree(N node);

  int outDegree(N node);
}
