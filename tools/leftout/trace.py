#!/usr/bin/env python3
"""trace.py FILE [depth]: why a file was left out by the last `fixpoint.py --fresh` (run in the worktree)."""
import re, sys, os, glob
name = os.path.basename(os.getcwd())
logs = sorted(glob.glob('/tmp/fixpoint-%s-round*.log' % name), key=lambda p: int(re.search(r'round(\d+)', p).group(1)))
texts = [open(p).read() for p in logs]
def excl_round(f):
    for r, t in enumerate(texts):
        if 'target/src-main/' + f in t: return r
    return None
def symbols(f, r):
    t = texts[r].splitlines(); out = set()
    for i, l in enumerate(t):
        if 'target/src-main/' + f in l:
            m = re.search(r'\]\s*(.*)', l.split(f, 1)[1]); msg = m.group(1) if m else l
            nxt = t[i+1].strip() if i + 1 < len(t) else ''
            if 'symbol' in nxt: msg += ' ' + nxt.replace('[ERROR]', '').strip()
            out.add(msg[:160])
    return out
def find(cls):
    for ext in ('java', 'kt'):
        for p in glob.glob('src/main/java/**/%s.%s' % (cls, ext), recursive=True):
            return p[len('src/main/java/'):]
seen = set()
def tr(f, d, maxd):
    if f in seen or d > maxd: return
    seen.add(f); r = excl_round(f)
    syms = symbols(f, r) if r is not None else set()
    print('  ' * d + '%s (round %s)' % (f, r))
    classes = set()
    for s in sorted(syms)[:8]:
        print('  ' * d + '    ' + s)
        for c in re.findall(r'(?:class|variable|package)\s+([A-Z]\w+)', s): classes.add(c)
        for c in re.findall(r"reference '([A-Z]\w+)'", s): classes.add(c)
    for c in sorted(classes):
        p = find(c)
        if p and p != f and excl_round(p) is not None and excl_round(p) < r: tr(p, d + 1, maxd)
tr(sys.argv[1], 0, int(sys.argv[2]) if len(sys.argv) > 2 else 6)
