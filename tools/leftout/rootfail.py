#!/usr/bin/env python3
"""After `fixpoint.py --fresh` in a worktree: prints the ROOT failures, i.e. the files that failed on their own errors
(the Kotlin rounds before the first javac round, and the first javac round), with their first error lines.
Usage: rootfail.py [PATH-PREFIX]   (run in the worktree; e.g. rootfail.py com/norretix/pos/order)"""
import re, sys, os, glob
name = os.path.basename(os.getcwd())
prefix = sys.argv[1] if len(sys.argv) > 1 else ''
logs = sorted(glob.glob('/tmp/fixpoint-%s-round*.log' % name), key=lambda p: int(re.search(r'round(\d+)', p).group(1)))
pat = re.compile(r'target/src-main/([^\s:\[]+\.(?:java|kt))[:\[]([^\]]*\]?)\s*(.*)')
seen = set()
for p in logs:
    out = open(p).read()
    javac = 'COMPILATION ERROR' in out
    files = {}
    lines = out.splitlines()
    for i, line in enumerate(lines):
        if 'ERROR' not in line: continue
        m = pat.search(line)
        if not m: continue
        f = m.group(1)
        msg = m.group(3)
        if javac and i + 1 < len(lines) and lines[i+1].strip().startswith('symbol'):
            msg += ' ' + lines[i+1].strip()
        files.setdefault(f, [])
        if msg not in files[f]: files[f].append(msg)
    r = int(re.search(r'round(\d+)', p).group(1))
    for f in sorted(files):
        if f in seen: continue
        seen.add(f)
        if f.startswith(prefix):
            print('[round %d %s] %s' % (r, 'javac' if javac else 'kotlin', f))
            for m in files[f][:6]: print('      ', m[:200])
    if javac: break
