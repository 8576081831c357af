package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.collect.Maps;
import com.google.common.graph.ElementOrder;

import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * This class provides a skeletal implementation of {@link EdgeValueGraph}.
 */
@Beta
public abstract class AbstractValueGraph<N, V> extends GraphBase<N> implements EdgeValueGraph<N, V> {

  /**
   * Returns a live view of this graph as a {@link NodeGraph}; every query is delegated to this
   * graph.
   */
  @Override
  public NodeGraph<N> asGraph() {
    return new AbstractNodeGraph<N>() {
      @Override
      public Set<N> nodes() {
        return AbstractValueGraph.this.nodes();
      }

      @Override
      public Iterable<N> predecessors(Object node) {
        return predecessorNodes((N) node);
      }

      @Override
      public Iterable<N> successors(Object node) {
        return successorNodes((N) node);
      }

      @Override
      public int degree(N node) {
        return AbstractValueGraph.this.degree(node);
      }

      @Override
      public ElementOrder<N> nodeOrder() {
        return AbstractValueGraph.this.nodeOrder();
      }

      @Override
      public boolean isDirected() {
        return AbstractValueGraph.this.isDirected();
      }

      @Override
      public Set<NodePair<N>> edges() {
        return AbstractValueGraph.this.edges();
      }

      @Override
      public int inDegree(N node) {
        return AbstractValueGraph.this.inDegree(node);
      }

      @Override
      public int outDegree(N node) {
        return AbstractValueGraph.this.outDegree(node);
      }

      @Override
      public boolean allowsSelfLoops() {
        return AbstractValueGraph.this.allowsSelfLoops();
      }

      @Override
      public Set<N> adjacentNodes(N node) {
        return AbstractValueGraph.this.adjacentNodes(node);
      }

      @Override
      public Set<N> predecessorNodes(N node) {
        return AbstractValueGraph.this.predecessorNodes(node);
      }

      @Override
      public Set<N> successorNodes(N node) {
        return AbstractValueGraph.this.successorNodes(node);
      }
    };
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (!(obj instanceof EdgeValueGraph)) {
      return false;
    }

    EdgeValueGraph<?, ?> other = (EdgeValueGraph<?, ?>) obj;
    return isDirected() == other.isDirected()
        && nodes().equals(other.nodes())
        && edgeValueMap(this).equals(edgeValueMap(other));
  }

  @Override
  public final int hashCode() {
    return edgeValueMap(this).hashCode();
  }

  @Override
  public Optional<V> edgeValue(N nodeU, N nodeV) {
    return Optional.ofNullable(edgeValueOrDefault(nodeU, nodeV, null));
  }

  /**
   * Returns a string representation of this graph.
   */
  @Override
  public String toString() {
    return "isDirected: "
        + isDirected()
        + ", allowsSelfLoops: "
        + allowsSelfLoops()
        + ", nodes: "
        + nodes()
        + ", edges: "
        + edgeValueMap(this);
  }

  // Predecessors and successors in directed graphs.

  @Override
  public Iterable<N> predecessors(Object node) {
    return ValueGraphDefaults.predecessors(this, node);
  }

  @Override
  public Iterable<N> successors(Object node) {
    return ValueGraphDefaults.successors(this, node);
  }

  private static <N, V> Map<NodePair<N>, V> edgeValueMap(final EdgeValueGraph<N, V> graph) {
    final MappingFunction<NodePair<N>, V> edgeToValueFn =
        new MappingFunction<NodePair<N>, V>() {
          @Override
          public V apply(NodePair<N> edge) {
            return graph.edgeValueOrDefault(
                edge.nodeU(), edge.nodeV(), null);
          }
        };
    return Maps.ooOoO00O(graph.edges(), edgeToValueFn);
  }
}
